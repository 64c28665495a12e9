/*
 * Loading, error and result callbacks of the password recovery presenter, which also does login.
 */
package com.quaderio.ui.account.forgotpassword

interface ForgotPasswordViewable {
    fun showLoading()
    fun showError(messageCode: Int)
    fun showSecondPart()
    fun showMainScreen()
    fun showView()
}
