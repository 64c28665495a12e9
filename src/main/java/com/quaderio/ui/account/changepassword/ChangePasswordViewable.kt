/*
 * ChangePasswordPresenter's outcomes: success with the phone, or an error code with its message.
 */
package com.quaderio.ui.account.changepassword

import androidx.annotation.StringRes

interface ChangePasswordViewable {
    fun showPhone(phone: String)
    fun showError(code: String, @StringRes messageCode: Int)
}
