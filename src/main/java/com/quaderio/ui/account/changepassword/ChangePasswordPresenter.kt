/*
 * Validates a new password pair and, if it passes, asks the Parse Cloud function
 * resetPasswordBySms to set it using the phone and SMS code. The work runs in a coroutine launched
 * from the Presenter, and every view callback is posted through runOnMainThread. Validation
 * failures and ParseException both end in view.showError with a companion-object code and a string
 * resource. Success passes the phone returned by the cloud function to view.showPhone.
 */
package com.quaderio.ui.account.changepassword

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import com.parse.ParseCloud
import com.parse.ParseException
import kotlinx.coroutines.launch

class ChangePasswordPresenter(private val view: ChangePasswordViewable) : Presenter() {

    fun changePassword(
        newPassword: String, newPasswordConfirmation: String,
        phone: String, smsCode: String, isPassenger: Boolean
    ) {
        launch {
            Log.d(
                ChangePasswordPresenter.TAG, "changePassword: phone:${phone}, " +
                        "isPassenger:${isPassenger}"
            )

            // The validator has already shown the error, so the cloud call is just skipped.
            if (invalidNewPasswords(newPassword, newPasswordConfirmation)) {
                return@launch
            }

            try {
                // Driver requests add app=driver; passenger requests send only user, password and
                // code.
                val userPhone = ParseCloud.callFunction<String>(
                    "resetPasswordBySms",
                    if (isPassenger) hashMapOf(
                        "user" to phone,
                        "password" to newPassword,
                        "code" to smsCode
                    ) else hashMapOf(
                        "user" to phone,
                        "password" to newPassword,
                        "code" to smsCode,
                        "app" to "driver"
                    )
                )

                runOnMainThread {
                    view.showPhone(userPhone)
                }
            } catch (e: ParseException) {
                // Only ParseException is handled here; it is logged and reported as
                // RESETTING_PASSWORD_ERROR.
                e.printStackTrace()
                Log.d(ChangePasswordPresenter.TAG, "changePassword: exception:${e}")
                runOnMainThread {
                    view.showError(
                        RESETTING_PASSWORD_ERROR,
                        R.string.activity_change_password_error_while_resetting_password
                    )
                }
            }
        }
    }

    /**
     * Checks if new passwords typed by the user are valid or not
     *
     * @return true if passwords are invalid and false if passwords are valid
     */
    private suspend fun invalidNewPasswords(
            newPassword: String, newPasswordConfirmation: String
    ): Boolean {
        Log.d(TAG, "invalidNewPasswords:")
        // Mismatch is checked first, so "abc" with "abd" reports DIFFERENT_PASSWORDS rather than
        // TOO_SMALL_PASSWORD.
        if (newPassword != newPasswordConfirmation) {
            runOnMainThread { view.showError(
                    DIFFERENT_PASSWORDS,
                    R.string.activity_change_password_different_passwords)
            }

            return true
        }

        // The minimum is 7 characters: a 6-character password is rejected, a 7-character one
        // passes.
        if (newPassword.length < 7) {
            runOnMainThread { view.showError(
                    TOO_SMALL_PASSWORD,
                    R.string.activity_change_password_too_small_passwords)
            }

            return true
        }

        return false
    }

    companion object {
        const val TAG = "ChangePasswordPresenter"
        const val DIFFERENT_PASSWORDS = "DIFFERENT_PASSWORDS"
        const val TOO_SMALL_PASSWORD = "TOO_SMALL_PASSWORD"
        const val RESETTING_PASSWORD_ERROR = "ERROR_RESETTING_PASSWORD"
    }
}
