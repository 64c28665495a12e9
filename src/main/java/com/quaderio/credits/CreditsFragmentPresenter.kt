/*
 * Feeds a credits screen: init starts two background loads, one for the balance and one for the
 * usage log, each handing its result to the view through runOnMainThread. After its first
 * successful load, the usage log is kept in a lateinit field, so later init calls reuse it. The
 * recharge URL is built separately from a site address.
 */
package com.quaderio.credits

import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class CreditsFragmentPresenter(
    private val view: CreditsFragmentViewable
) : Presenter() {

    private lateinit var creditsUsageLogList: List<ParseDriver.CreditLog>

    fun init() {
        loadCreditsAmount()
        loadCreditsUsageLog()
    }

    fun loadRechargeButton(siteAddress: String) {
        if (siteAddress.isNotEmpty()) {
            val url: String = if (siteAddress.contains("http://") || siteAddress.contains("https://")) {
                siteAddress
            } else {
                "http://" + siteAddress
            }
            view.setRechargeUrl(url)
        } else {
            // An empty address passes null to the view.
            view.setRechargeUrl(null)
        }
    }

    private fun loadCreditsAmount() {
        launch {
            try {
                val driver = ParseDriver.fetch()
                driver.fetch()
                runOnMainThread {
                    view.setCreditsAmount(driver.balance)
                }
            } catch (e: Exception) {
                // A failed balance load is only printed, and the view is not told.
                e.printStackTrace()
            }
        }
    }

    private fun loadCreditsUsageLog() {
        // The usage log is fetched only once and reused afterwards
        if (this::creditsUsageLogList.isInitialized) {
            view.showCreditsUsageLog(creditsUsageLogList)
        } else {
            launch {
                try {
                    val driver = ParseDriver.fetch()
                    // Set only on success, so a failure leaves the field uninitialized and the
                    // next call fetches again.
                    creditsUsageLogList = driver.getCreditsUsageLog()

                    runOnMainThread {
                        view.showCreditsUsageLog(creditsUsageLogList)
                    }
                } catch (e: Exception) {
                    runOnMainThread {
                        view.showUsageError()
                    }
                }
            }
        }
    }
}
