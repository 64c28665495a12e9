/*
 * Adds hideLoading to the sign-up view, which EmailPresenter calls when saving fails.
 */
package com.quaderio.ui.signup.emailuser

import com.quaderio.signup.SignUpViewable

interface EmailViewable : SignUpViewable {

    fun hideLoading()
}
