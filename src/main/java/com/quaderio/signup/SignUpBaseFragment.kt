/*
 * Base for the sign-up step screens: it keeps the shared presenter, shows the cancel and referral
 * dialogs, and moves between steps through the Navigation controller of the fragment's view.
 * Subclasses must call initViews first, because every presenter call depends on the lateinit field
 * it sets. Both abort paths log out through the presenter, clear saveInLocal and pop back to the
 * login start screen. The two dialogs are kept in fields so that the same one is not stacked
 * twice, and both are dismissed in onDestroy.
 */
package com.quaderio.signup

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.mobapps.driver.rubbex.R
import com.quaderio.core.base.BaseFragment
import com.quaderio.utils.LogManager
import com.quaderio.utils.closeKeyboardFromFragment
import com.quaderio.utils.isActivityAlive

/**
 * Fragment base para etapas do cadastro.
 */
abstract class SignUpBaseFragment : BaseFragment(), SignUpViewable {

    /**
     * Set only by initViews, so any presenter use before that call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var signUpPresenter: SignUpPresenter
    private var referralDialog: AlertDialog? = null
    private var cancelDialog: AlertDialog? = null
    /**
     * Starts true and is set to false by both abort paths, the cancel dialog's confirm button and
     * abortSignUp.
     */
    protected var saveInLocal: Boolean = true

    /**
     * The presenter is stored before super.onViewCreated runs, so the base setup can already use
     * it.
     */
    fun initViews(view: View, savedInstanceState: Bundle?, presenter: SignUpPresenter) {
        this.signUpPresenter = presenter
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showCancelDialog(showMessage: Boolean) {
        // A dialog needs a live activity, so nothing is shown while the fragment is detached or
        // its activity is finishing.
        if (context != null && context!!.isActivityAlive()) {

            // If the cancel dialog is already showing, a second call shows nothing new.
            if (cancelDialog?.isShowing != true) {
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.dialog_title_cancel_sign_Up))


                if (showMessage) {
                    builder.setMessage(getString(R.string.dialog_message_cancel_sign_Up))
                }

                // Confirming logs out, turns off local saving and pops back to fragmentLoginInit,
                // keeping that screen because inclusive is false.
                builder.setPositiveButton(R.string.fragment_sign_up_confirm_label) { d, _ ->
                    signUpPresenter.forceLogout()
                    LogManager.log("registration", mapOf("status" to "aborted"))
                    saveInLocal = false
                    view?.let {
                        Navigation.findNavController(it)
                            .popBackStack(R.id.fragmentLoginInit, false)
                    }
                }
                    .setNegativeButton(R.string.fragment_sign_up_cancel_label, null)
                cancelDialog = builder.create()
                cancelDialog?.show()
            }
        }
    }

    override fun navigateToFinishStep() {
        val nextStepParams = Bundle()
        LogManager.log("registration", mapOf("status" to "docs_picture_took_successfully"))
        // With no view, for example after onDestroyView, navigation is silently skipped; the same
        // holds for every nextStep overload.
        view?.let {
            Navigation.findNavController(it)
                .navigate(R.id.action_fragment_docs_to_fragment_finish, nextStepParams)
        }
    }

    override fun nextStep(isClient: Boolean, isBike: Boolean, stepCode: Int) {
        val nextStepParams = Bundle()
        nextStepParams.putBoolean("isClient", isClient)
        nextStepParams.putBoolean("isBike", isBike)
        view?.let {
            Navigation.findNavController(it).navigate(stepCode, nextStepParams)
        }
    }

    override fun showDialogReferral(messageCode: Int) {
        if (context != null && context!!.isActivityAlive()) {

            if (referralDialog?.isShowing != true) {
                // The inflated layout is kept so that onReferralConfirmed can read the referrer
                // field from it.
                val view = layoutInflater.inflate(R.layout.dialog_referrer_sign_up, null, false)

                // The message is shown as a toast, because the dialog itself carries only the
                // custom view.
                Toast.makeText(context, getString(messageCode), Toast.LENGTH_LONG).show()

                val builder = context?.let {
                    AlertDialog.Builder(it)
                        .setView(view)
                }

                builder?.setPositiveButton(R.string.ok) { di, which ->
                    onReferralConfirmed(view, di, which)
                }?.setNegativeButton(R.string.dialog_referrer_ship_label) { di, which ->
                    onReferralSkipped(di, which)
                }
                referralDialog = builder?.create()
                // Outside taps cannot close the dialog, so the user has to pick confirm or skip.
                referralDialog?.setCanceledOnTouchOutside(false)
                referralDialog?.show()
            }
        }
    }

    override fun nextStep(stepCode: Int) {
        view?.let {
            Navigation.findNavController(it).navigate(stepCode)
        }
    }

    override fun abortSignUp() {
        signUpPresenter.forceLogout()
        saveInLocal = false
        view?.let {
            Navigation.findNavController(it).popBackStack(R.id.fragmentLoginInit, false)
        }
    }


    override fun nextStep(isClient: Boolean, stepCode: Int) {
        val bundle = Bundle()
        bundle.putBoolean("isClient", isClient)
        view?.let {
            Navigation.findNavController(it).navigate(stepCode, bundle)
        }
    }

    override fun onDestroy() {
        // Dialogs still on screen are dismissed before the fragment is destroyed, so none outlives
        // its window.
        referralDialog?.dismiss()
        cancelDialog?.dismiss()
        activity?.let { it.closeKeyboardFromFragment() }
        super.onDestroy()
    }

    override fun onPause() {
        activity?.let { it.closeKeyboardFromFragment() }
        super.onPause()
    }

    override fun showFieldError(fieldError: SignUpViewable.FieldError, messageCode: Int) {

    }

    override fun showWarning(messageCode: Int) = showToast(messageCode)

    override fun showError(messageCode: Int) = showToast(messageCode)

    override fun onDataRestored() {}

    private fun onReferralSkipped(dialog: DialogInterface, code: Int) {
        // The dialog and button code are not used; skipping only tells the presenter to save
        // without a referrer.
        signUpPresenter.saveWithoutReferrer()
    }

    private fun onReferralConfirmed(view: View, dialog: DialogInterface, code: Int) {
        // The text is passed on as typed, so an empty field sends an empty string to setReferrer.
        val referral = view.findViewById<TextInputEditText>(R.id.txtInputReferrer).text.toString()
        signUpPresenter.setReferrer(referral)
    }
}
