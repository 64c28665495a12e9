/*
 * Runs the email-and-password step of sign-up. Inside one coroutine it checks the email, the
 * passwords and an optional referrer, and shows the first failing field on the main thread before
 * stopping. If every check passes, it stores the email, builds a ParseUser only when none is
 * current, and saves the driver. A successful save moves to the documents step; any other result
 * hides the loading state.
 */
package com.quaderio.ui.signup.emailuser

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.ParseDriver
import com.quaderio.signup.SignUpPresenter
import com.quaderio.signup.SignUpViewable
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import com.parse.ParseUser
import kotlinx.coroutines.launch
import org.json.JSONObject

class EmailPresenter(private val view: EmailViewable) : SignUpPresenter(view) {

    companion object {
        const val TAG = "EmailPresenter"
    }

    private lateinit var email: String
    private lateinit var password: String
    /**
     * Stays false unless initVariables is called; it is forwarded to nextStep on a successful
     * save.
     */
    private var isBike: Boolean = false

    fun initVariables(isClient: Boolean, isBike: Boolean) {
        Log.d(TAG, "initVariables: isClient:$isClient isBike:$isBike")
        this.isClient = isClient
        this.isBike = isBike
    }

    fun insertEmailPassword(
        email: String,
        password1: String,
        password2: String,
        referrer: String
    ) {
        Log.d(TAG, "initEmailPassword: email:$email referrer:$referrer")

        // All checks and the save run in this coroutine, and every view call is wrapped in
        // runOnMainThread.
        launch {

            // valida o e-mail
            if (Validator.isEmailInvalid(email)) {
                runOnMainThread { view.showFieldError(SignUpViewable.FieldError.ERROR_EMAIL, R.string.fragment_data_user_email_invalid_message) }
                // Each failed check posts one error and ends the coroutine, so later checks never
                // run.
                return@launch
            }

            // caso não seja válida
            if (!Validator.passwordsMatch(password1, password2)) {
                runOnMainThread {

                    // valida a senha 1
                    if (password1.isNullOrBlank() || password1.length < 6) {
                        // A blank password or one shorter than 6 characters gets the low-password
                        // message, which takes precedence over the mismatch message.
                        view.showFieldError(
                            SignUpViewable.FieldError.ERROR_PASSWORD,
                            R.string.fragment_email_user_low_password_message
                        )
                        return@runOnMainThread
                    }

                    // caso a senha 1 não seja igual a 2
                    if (password1 == password2 && !password2.isNullOrBlank()) {
                        return@runOnMainThread
                    }

                    // seta a mensagem
                    view.showFieldError(
                        SignUpViewable.FieldError.ERROR_PASSWORD_CONFIRM,
                        R.string.fragment_email_user_password_not_match_message
                    )
                }
                // Returns right after posting the block and does not wait for it to run.
                return@launch
            }

            if (referrer.isNotBlank()) {
                // Length is checked before the Validator call, so a 6-character referrer such as
                // "ABC123" fails here.
                if (referrer.length < 8) {
                    runOnMainThread {
                        view.showFieldError(SignUpViewable.FieldError.ERROR_REFERRER, R.string.fragment_email_referrer_invalid_size_message)
                    }
                    return@launch
                }
                if (!Validator.isReferrerValid(mapOf("field" to "referrer", "input" to referrer, "app" to "driver"))) {
                    runOnMainThread {
                        view.showFieldError(SignUpViewable.FieldError.ERROR_REFERRER, R.string.fragment_finish_referrer_invalid_message)
                    }
                    return@launch
                }
                // Stored only after both referrer checks pass.
                ParseDriver.setReferrer(JSONObject().put("id", referrer))
            }

            // guarda na variavel global

            ParseDriver.setEmail(email)
            // The fields keep the password for building the ParseUser below.
            this@EmailPresenter.email = email
            this@EmailPresenter.password = password1

            // A true result is shown as an email error and stops the flow, although ParseDriver
            // already holds the email.
            if (checkInputsUsage(mapOf("doc" to "email", "input" to email))) {
                runOnMainThread { view.showFieldError(SignUpViewable.FieldError.ERROR_EMAIL, R.string.fragment_email_user_email_exist_message) }
                return@launch
            }

            // faz o register na parse
            if (ParseUser.getCurrentUser() == null) {
                val user = ParseUser().apply {
                    // Reads the email stored by setEmail above.
                    username = ParseDriver.email
                    setPassword(this@EmailPresenter.password)
                }
                // An existing current user is reused without changing its username or password.
                ParseDriver.setUser(user)
            }

            // salva o usuário
            val saveResult = saveDriver()
            // The save result is taken in the coroutine before switching to the main thread.
            runOnMainThread {
                if (saveResult == ParseDriver.SaveResult.SUCCESS) {
                    view.nextStep(isClient, isBike, R.id.action_fragment_email_to_fragment_docs)
                    return@runOnMainThread
                }
                // Any result other than SUCCESS only hides loading; no field error is shown.
                view.hideLoading()
            }
        }

    }
}
