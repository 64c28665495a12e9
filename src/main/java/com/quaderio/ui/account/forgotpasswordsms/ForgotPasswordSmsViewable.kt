/*
 * Callbacks of the SMS recovery: passenger flag, sent count and code, errors, closing the dialog,
 * and the handoff to ChangePasswordActivity.
 */
package com.quaderio.ui.account.forgotpasswordsms

interface ForgotPasswordSmsViewable {
    fun setIsPassenger(isPassenger: Boolean)
    fun updateNumberOfSmsSent(numberOfSmsSent: Int)
    fun setCodeSent(codeSent: Int)
    fun showError(result: String, messageCode: Int)
    fun startChangePasswordActivity()
    fun closePhoneConfirmationDialog()
}
