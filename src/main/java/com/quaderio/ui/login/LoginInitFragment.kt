/*
 * The presenter drives this screen through the ForgotPasswordViewable callbacks. showLoading shows
 * the progress and disables the login button, and showError and showMainScreen undo that. showView
 * swaps the hosting activity for MainActivity.
 */
package com.quaderio.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.Navigation
import android.view.ViewGroup
import android.widget.EditText
import com.mobapps.driver.rubbex.R
import com.quaderio.core.base.BaseFragment
import com.quaderio.ui.account.forgotpassword.ForgotPasswordPresenter
import com.quaderio.ui.account.forgotpassword.ForgotPasswordViewable
import com.quaderio.ui.main.MainActivity

/**
 * Start of LoginActivity's graph (fragmentLoginInit): e-mail and password log in through the same
 * login the password-recovery page uses; the recovery screens open from here.
 */
class LoginInitFragment : BaseFragment(), ForgotPasswordViewable {

    /**
     * The recovery presenter serves as the login presenter here; only its login call is used.
     */
    private val presenter = ForgotPasswordPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_init, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.loginButton).setOnClickListener {
            // The e-mail is trimmed but the password is sent exactly as typed, so spaces in it
            // count.
            presenter.login(
                view.findViewById<EditText>(R.id.loginEmail).text.toString().trim(),
                view.findViewById<EditText>(R.id.loginPassword).text.toString()
            )
        }
        // Sign-up is a destination in the same navigation graph, not a separate activity.
        view.findViewById<View>(R.id.loginSignUp).setOnClickListener { Navigation.findNavController(it).navigate(R.id.fragment_data_user) }
        view.findViewById<View>(R.id.loginForgotPassword).setOnClickListener { open("forgotpassword.ForgotPasswordActivity") }
        view.findViewById<View>(R.id.loginForgotPasswordSms).setOnClickListener { open("forgotpasswordsms.ForgotPasswordSmsActivity") }
    }

    /**
     * Screens are resolved by class name under com.quaderio.ui.account, so a moved or renamed
     * activity shows up only at runtime as ActivityNotFoundException.
     */
    private fun open(screen: String) = startActivity(Intent().setClassName(requireContext(), "com.quaderio.ui.account.$screen"))

    private fun setLoading(loading: Boolean) {
        // view is null once the fragment's view is destroyed; the ?. calls then make late
        // presenter callbacks do nothing.
        view?.findViewById<View>(R.id.loginProgress)?.visibility = if (loading) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.loginButton)?.isEnabled = !loading
    }

    override fun showLoading() = setLoading(true)

    override fun showError(messageCode: Int) {
        setLoading(false)
        showToast(messageCode)
    }

    /** Only the recovery web page has a second part. */
    override fun showSecondPart() {}

    override fun showMainScreen() = setLoading(false)

    override fun showView() {
        startActivity(MainActivity.newIntent(requireContext()))
        // Finishing the host activity keeps Back in MainActivity from returning to the login.
        activity?.finish()
    }
}
