/*
 * Drives a password reset by SMS. validatePhoneNumber checks the phone format and asks the "login"
 * cloud function whether an account matches; only then does it call sendSms. validateCode later
 * checks the user's entry against a sent code. Each step runs in a coroutine from launch and
 * reports back to the view through runOnMainThread, either as a state update or as showError with
 * a companion key and a string resource.
 */
package com.quaderio.ui.account.forgotpasswordsms

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.base.Presenter
import com.quaderio.utils.DialogUtils
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import com.parse.ParseCloud
import com.parse.ParseException
import java.util.HashMap
import kotlinx.coroutines.launch

class ForgotPasswordSmsPresenter(private val view: ForgotPasswordSmsViewable) : Presenter() {

    /**
     * Returns true only when the response has a "username" key. A ParseException is logged and
     * yields false, so a failed call reads the same as an unknown number. The view is also told
     * whether a "client" key was present.
     */
    private suspend fun thereIsUserWithNumber(input: String): Boolean {
        Log.d(TAG, "thereIsUserWithNumber: ")
        var result = false
        try {
            val params = mapOf(
                "input" to input,
                "app" to "driver"

            )
            val responseFromCloud = ParseCloud.callFunction<HashMap<String, Any>>("login", params)
            runOnMainThread {
                view.setIsPassenger(responseFromCloud.containsKey("client"))
            }
            result = responseFromCloud.containsKey("username")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    fun sendSms(phone: String, hash: String?, numberOfSmsSent: Int) {
        Log.d(TAG, "sendSms: ")
        launch {
            try {
                // The count is supplied by the caller rather than stored here. With a limit of 3,
                // counts 0, 1 and 2 send, and 3 shows LIMIT_OF_SMS_EXCEEDED.
                if (numberOfSmsSent < LIMIT_OF_SMS_BY_PHONE) {

                    // The view's count is raised before the request, so a failed send still uses
                    // one attempt.
                    runOnMainThread {
                        view.updateNumberOfSmsSent(numberOfSmsSent + 1)
                    }

                    val sendSMSCodeParams = mapOf(
                        "phoneNumber" to phone,
                        "action" to "forgotPassword",
                        "nsu" to DialogUtils.generateNsu(phone),
                        "hash" to hash
                    )

                    // Any exception from this call, or earlier in the block, ends in
                    // SEND_SMS_FAIL.
                    val response = ParseCloud.callFunction<Int>("sendSMSCode", sendSMSCodeParams)

                    runOnMainThread {
                        view.setCodeSent(response)
                    }
                } else {
                    runOnMainThread {
                        view.showError(LIMIT_OF_SMS_EXCEEDED, R.string.activity_forgot_password_sms_limit_of_sms_exceeded)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "sendSms: ${e.message}")
                runOnMainThread {
                    view.showError(SEND_SMS_FAIL, R.string.activity_forgot_password_sms_send_sms_fail_message)
                }
            }
        }
    }

    fun validateCode(codeSent: String, codeTyped: String, phone: String) {
        launch {
            Log.d(TAG, "validateCode: ")
            // A mismatch fails without a network call. On a match, confirmSms must succeed before
            // password change starts, and any exception from it shows the same invalid-code error.
            if (codeSent == codeTyped) {
                try {
                    ParseCloud.callFunction<Any>("confirmSms",
                            mapOf("user" to phone, "code" to codeTyped))
                } catch (e: Exception) {
                    Log.d(TAG, "validateCode: ${e.message}")
                    runOnMainThread {
                        view.showError(SHOW_INVALID_SMS_CODE,
                                R.string.activity_forgot_password_sms_number_confirmation_invalid_code)
                    }
                    // Returning keeps startChangePasswordActivity from running after a failed
                    // confirmation.
                    return@launch
                }
                runOnMainThread {
                    view.startChangePasswordActivity()
                }
            } else {
                runOnMainThread {
                    view.showError(SHOW_INVALID_SMS_CODE,
                            R.string.activity_forgot_password_sms_number_confirmation_invalid_code)
                }
            }
        }
    }

    fun validatePhoneNumber(phone: String, hash: String?, numberOfSmsSent: Int) {
        launch {
            Log.d(TAG, "validatePhoneNumber: ")
            if (!Validator.isValidPhone(phone)) {
                runOnMainThread {
                    view.showError(SHOW_INVALID_PHONE,
                            R.string.activity_forgot_password_sms_invalid_phone)
                }
                return@launch
            }
            // sendSms launches its own coroutine, so this one ends without waiting for the send.
            if (thereIsUserWithNumber(phone)) {
                sendSms(phone, hash, numberOfSmsSent)
            } else {
                runOnMainThread {
                    view.showError(INVALID_USER,
                            R.string.activity_forgot_password_sms_invalid_user)
                }
            }
        }
    }

    companion object {
        const val TAG = "ForgotPasswordSmsPres"
        const val LIMIT_OF_SMS_BY_PHONE = 3
        /**
         * These keys name the error kind passed to showError together with its message resource.
         */
        const val LIMIT_OF_SMS_EXCEEDED = "LIMIT_OF_SMS_EXCEEDED"
        const val SHOW_INVALID_SMS_CODE = "SHOW_INVALID_SMS_CODE"
        const val SEND_SMS_FAIL = "SEND_SMS_FAIL"
        const val SHOW_INVALID_PHONE = "SHOW_INVALID_PHONE"
        const val INVALID_USER = "INVALID_USER"
    }
}
