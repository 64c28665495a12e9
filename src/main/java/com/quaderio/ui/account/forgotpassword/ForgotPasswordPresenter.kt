/*
 * Signs a driver in with Parse credentials from the forgot-password screen and moves the view
 * between loading, error, main and app screens. login runs the Parse login in a coroutine, then
 * startApp fetches the driver record, and every view call is sent to the main thread. A failed
 * login shows a connection error and signs the Parse user out. A fetched driver that is not logged
 * in is unpinned and signed out, while a logged-in one gets its messaging token stored and rides
 * loaded.
 */
package com.quaderio.ui.account.forgotpassword

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.utils.LogManager
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.launch

class ForgotPasswordPresenter(private val view: ForgotPasswordViewable): Presenter() {

    fun login(user: String?, password: String?) {
        // A null user or password makes the call do nothing: nothing is logged and the view keeps
        // its state.
        if (user != null && password != null) {
            LogManager.log("forgot_password", mapOf("status" to "success"))
            launch {
                runOnMainThread { view.showLoading() }
                try {
                    ParseUser.logIn(user, password)
                    startApp()
                } catch (e: ParseException) {
                    runOnMainThread { view.showError(R.string.activity_forgot_password_connection_error_message) }
                    e.printStackTrace()
                    // Clears any Parse session so a later attempt starts signed out.
                    ParseUser.logOut()
                }
            }
        }
    }

    fun setSecondPart(isSecond: String?) {
        // Only the exact string "true" shows the second part; null or any other value does
        // nothing.
        if (isSecond != null && isSecond == "true") {
            launch { runOnMainThread { view.showSecondPart() } }
        }
    }

    private suspend fun startApp() {
        FirebaseMessaging.getInstance().subscribeToTopic("com.mobapps.driver.rubbex_aguardando_aprovacao")

        ParseDriver.fetch()
        if (!ParseDriver.isLoggedIn()) {
            ParseDriver.parseObject.unpinInBackground()
            ParseUser.logOutInBackground()

            runOnMainThread {
                if (!ParseDriver.isActive)
                    view.showError(R.string.activity_forgot_password_account_disabled)
                else
                    view.showMainScreen()
            }
            return
        }

        // The listener runs later, so storeToken may finish after showView has already run.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            storeToken(it)
        }
        RideManager.load()
        runOnMainThread { view.showView() }
    }

    private fun storeToken(instanceIdResult: InstanceIdResult) {
        ParseDriver.saveToken(instanceIdResult.token)
        ParseDriver.updateAppInfo()
        LocalStore.getInstance()
            .setAppVersion("3.22.2")
    }

}
