/*
 * Decides whether the balance screen gets a wallet tab and passes the answer to its view. init
 * starts a coroutine that reads the app config, loads the pay-in-app config and checks the
 * driver's role. It then posts showViewPager to the main thread, because the view must build its
 * tabs there.
 */
package com.quaderio.ui.balance

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class BalancePresenter(private val view: BalanceViewable): Presenter() {

    fun init(){
        Log.d(TAG, "init:")

        verifyPayInAppAvailability()
    }

    private fun verifyPayInAppAvailability(){
        Log.d(TAG, "verifyPayInAppAvailability:")

        launch {

            val config              = AppConfigManager.requireConfig()
            AppConfigManager.loadPayInAppConfig()

            val isOnlyDeliveryMan   = ParseDriver.isOnlyDeliveryMan()
            val driverId            = ParseDriver.user.objectId
            // Wallet tab needs pay-in-app (or this specific driver account) and is never shown to delivery-only drivers
            val walletEnable        = !(!config.isPayInAppEnabled && driverId != "iLtPHjT9Rt" ||
                                        isOnlyDeliveryMan)

            runOnMainThread {
                view.showViewPager(walletEnable)
            }
        }

    }

    companion object {
        private const val TAG = "BalancePresenter"
    }
}
