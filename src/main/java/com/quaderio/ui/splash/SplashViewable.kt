/*
 * SplashPresenter uses these calls on the launcher to route to home, taximeter, login or update,
 * and to show connection or error states.
 */
package com.quaderio.ui.splash

interface SplashViewable {
    fun setFacebookApiKey(facebookApiKey: String)
    fun openHome()
    fun openTaximeter()
    fun showLoginScreen()
    fun showUpdateRequired()
    fun showNoConnection()
    fun hideNoConnection()
    fun showError()
}
