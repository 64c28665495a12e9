/*
 * Collects e-mail, password, confirmation and referrer and sends them to EmailPresenter in one
 * call. A tap disables Next and shows progress. Only hideLoading, or showFieldError (which calls
 * it), hides the progress and enables the button again.
 */
package com.quaderio.ui.signup.emailuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.signup.SignUpBaseFragment
import com.quaderio.signup.SignUpViewable.FieldError
import com.quaderio.utils.gone
import com.quaderio.utils.visible

/** Sign-up step "e-mail, password, referrer" (nav destination fragment_email; arguments "isClient", "isBike"). */
class EmailFragment : SignUpBaseFragment(), EmailViewable {

    private val presenter = EmailPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState, presenter)
        // Missing arguments count as false.
        presenter.initVariables(arguments?.getBoolean("isClient") ?: false, arguments?.getBoolean("isBike") ?: false)
        view.findViewById<View>(R.id.emailUserNext).setOnClickListener {
            // Disabling the button blocks a second submission while the first one is still being
            // handled.
            it.isEnabled = false
            view.findViewById<View>(R.id.emailUserProgress).visible()
            presenter.insertEmailPassword(
                text(R.id.emailUserEmail), text(R.id.emailUserPassword), text(R.id.emailUserPasswordConfirm), text(R.id.emailUserReferrer)
            )
        }
    }

    /**
     * Passwords are trimmed too, so leading and trailing spaces never reach the presenter.
     */
    private fun text(id: Int) = view?.findViewById<TextView>(id)?.text?.toString()?.trim() ?: ""

    override fun hideLoading() {
        view?.findViewById<View>(R.id.emailUserProgress)?.gone()
        view?.findViewById<View>(R.id.emailUserNext)?.isEnabled = true
    }

    override fun showFieldError(fieldError: FieldError, messageCode: Int) {
        hideLoading()
        // Any error other than the three listed here is shown on the referrer field, whatever its
        // cause.
        val field = when (fieldError) {
            FieldError.ERROR_EMAIL -> R.id.emailUserEmail
            FieldError.ERROR_PASSWORD -> R.id.emailUserPassword
            FieldError.ERROR_PASSWORD_CONFIRM -> R.id.emailUserPasswordConfirm
            else -> R.id.emailUserReferrer
        }
        view?.findViewById<EditText>(field)?.apply { error = getString(messageCode); requestFocus() }
    }
}
