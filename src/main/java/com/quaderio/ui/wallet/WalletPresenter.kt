/*
 * Presenter for a driver wallet screen. Each public entry point launches a coroutine on the IO
 * dispatcher, calls ParseDriver or PaymentService, and passes results to the WalletViewable only
 * inside runOnMainThread. loadWalletData shows the balance, the last withdrawal and the bank
 * account, and on its first call also requests statement page 0; later pages are computed from an
 * item offset. Most operations catch their own failures and turn them into an error message, toast
 * or reload prompt. logsRequested is the only state kept between calls, and every launch uses a
 * fresh CoroutineScope that nothing cancels.
 */
package com.quaderio.ui.wallet

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.core.PaymentService
import com.quaderio.data.BankAccount
import com.quaderio.data.WalletLog
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.Date

class WalletPresenter(private val view: WalletViewable) {

    // Wallet log entry as handed to the view; withoutRide is set when the log has no "ride" entry
    data class WalletLogDetail(
        val rideId: String?,
        val withoutRide: Boolean,
        val value: Double,
        val createdAt: Date,
        val info: WalletLog.LogInfo
    )

    /** An entry as the detail dialog shows it; the fees a wallet log does not carry stay 0. */
    class LogDetails(val id: String, val date: Date, val total: Double, val isTaximeter: Boolean = false, val fees: Fees = Fees())
    /**
     * Fee breakdown for LogDetails; every field defaults to 0.0, so Fees() is an all-zero
     * breakdown.
     */
    class Fees(val rideValue: Double = 0.0, val appPercent: Double = 0.0, val promotion: Double = 0.0, val credits: Double = 0.0,
               val debits: Double = 0.0, val appFee: Double = 0.0, val cancel: Double = 0.0)

    companion object {
        /** Entries per statement page (getDriverStatement's index). */
        const val PAGE_SIZE = 20
    }

    // The history is requested once; later resumes reload only the balance.
    private var logsRequested = false
    /**
     * Balance and bank info are refreshed through init on every call, while the statement is
     * requested only once per presenter instance.
     */
    fun loadWalletData() {
        init()
        if (!logsRequested) { logsRequested = true; loadWalletLog(0) }
    }
    /**
     * Requests page 0 again even when logsRequested is already set.
     */
    fun reloadLogs() = loadWalletLog(0)
    /**
     * Integer division turns the offset into a page index: with PAGE_SIZE 20, offset 19 gives (19
     * + 1) / 20 = 1 and offset 39 gives 2. Offset 25 also gives 1, so an offset that is not at the
     * end of a page requests the current page again.
     */
    fun loadMoreLogs(offset: Int) = loadWalletLog((offset + 1) / PAGE_SIZE)
    fun loadLogDetails(log: WalletLog) { CoroutineScope(Dispatchers.IO).launch { showWalletDetail(log.id) } }

    fun cleanSubScribers() {
    }

    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            loadWallet()
        }
    }

    /**
     * Any exception from either branch is caught here, and the view is asked to show its reload
     * prompt instead of a list.
     */
    fun loadWalletLog(page: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (usesPayInApp()) {
                    loadPayInAppLog(page)
                } else {
                    loadDriverStatement(page)
                }
            } catch (err: Exception) {
                Log.d("WalletPresenter", "loadWalletLog error : " + err.message)
                err.printStackTrace()
                runOnMainThread {
                    view.showWalletLogReload()
                }
            }
        }
    }

    /**
     * When driverStatement returns null, nothing reaches the view: the list keeps its contents and
     * no reload prompt appears.
     */
    private suspend fun loadDriverStatement(page: Int) {
        val driverStatement = ParseDriver.driverStatement(page)
        if (driverStatement != null) {
            runOnMainThread {
                view.showWalletHistory(driverStatement, page)
            }
        }
    }

    /**
     * getBankAccount runs before any statement request, so an exception it throws reaches
     * loadWalletLog's catch and shows the reload prompt.
     */
    private suspend fun loadPayInAppLog(page: Int) {
        val bankAccount = ParseDriver.getBankAccount()
        val walletLog = if (bankAccount != null) {
            val id = bankAccount.getId()
            if (id == -1.0) {
                Log.d(
                    "WalletPresenter",
                    "loadWalletLog: driver without account. fallback to raw wallet log"
                )
                ParseDriver.driverStatement(page)
            } else {
                ParseDriver.driverStatement(page)
            }
        } else {
            Log.d("WalletPresenter", "loadWalletLog: driver without account. fallback to raw wallet log")
            ParseDriver.driverStatement(page)
        }
        if (walletLog != null) {
            runOnMainThread {
                view.showWalletHistory(walletLog, page)
            }
        }
    }

    /**
     * withoutRide comes from the absence of a "ride" key, not from rideId being null. A missing
     * info object is replaced by an empty LogInfo. A null result shows a toast instead. Exceptions
     * from logDetails are not caught here.
     */
    suspend fun showWalletDetail(logId: String) {
        val details = ParseDriver.logDetails(logId)
        if (details != null) {
            runOnMainThread {
                view.showWalletDetail(
                    WalletLogDetail(
                        details.rideId,
                        !details.has("ride"),
                        details.value,
                        details.createdAt,
                        details.info ?: WalletLog.LogInfo()
                    )
                )
            }
            return
        }
        runOnMainThread { view.showToast(R.string.wallet_fragment_fail_load_details) }
    }

    /**
     * The amount is sent as its string form, so 12.5 becomes "12.5". Only an "error" value equal
     * to AMOUNT_NOT_AVAILABLE selects the amount message, and every other non-null result calls
     * showSuccessfulWithdraw. A null result triggers no view call, and a thrown exception shows
     * the general withdraw error.
     */
    fun withdrawAmount(amount: Double) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val currentDriver = ParseDriver
                val params: HashMap<Any?, Any?> = HashMap()
                params["amount"] = amount.toString()
                params["driverId"] = currentDriver.driverId()
                params["splitterId"] = currentDriver.getSplitterId()
                var result: HashMap<String, Any?>? = PaymentService.withdrawAmountPayInApp(params)
                if (result != null) {
                    runOnMainThread {
                        if (result!!.containsKey("error") && (result!!["error"]).toString() == "AMOUNT_NOT_AVAILABLE") {
                            view.showError(R.string.wallet_fragment_withdraw_error_amount)
                        } else {
                            view.showSuccessfulWithdraw()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showError(R.string.wallet_fragment_general_withdraw_error) }
            }
        }
    }

    /**
     * A failure is only printed, so the view receives no callback at all.
     */
    fun getBanks() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val banks = PaymentService.getBanks()
                runOnMainThread {
                    view.openBankAccount(banks)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun loadWallet() {
        try {

            val driver = ParseDriver

            // The gateway's balance (getSplittersBalance) is shown; without one, the driver's fields:
            // Until countValue is nonzero, the driver's amount is shown; after that it is
            // countValue plus walletMinValue, so countValue 50.0 with walletMinValue 10.0 shows
            // 60.0.
            val balance = PaymentService.getPayInAppBalance(driver.driverId(), driver.getSplitterId())
            // The as? Number cast accepts any numeric type the map holds. A missing or non-numeric
            // "available" falls back in the same way as a null balance.
            val availableValue = (balance?.get("available") as? Number)?.toDouble() ?:
                if (driver.countValue == 0.0) driver.amount else driver.countValue + driver.walletMinValue

            runOnMainThread {
                view.showAvailableAmount(availableValue)
                view.showWithdrawInfo(
                    driver.lastWithdrawalAmount,
                    driver.lastWithdrawalAt
                )
            }
            // Runs after the balance has been posted, so a failure here shows the retry error
            // while the balance already displayed stays.
            hasBankRegistered()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WalletPresenter", "loadWallet", e)
            runOnMainThread { view.showError(R.string.try_again_or_check_connection) }
        }
    }

    @Throws(JSONException::class)
    private suspend fun hasBankRegistered() {
        val driver = ParseDriver

        var bankAccount = driver.getBankAccount()

        // A missing account, or one with id -1.0, is replaced by the first account that
        // BankAccount().getFirstAccount() returns.
        if (bankAccount == null || bankAccount.getId() == -1.0) {
            bankAccount = BankAccount().getFirstAccount()
        }

        // The bank name comes from LocalStore, defaulting to "", only when a usable id remains;
        // otherwise the view gets null for both the account and the name.
        if (bankAccount != null && bankAccount.getId() != -1.0) {
            runOnMainThread {
                view.showBankAccount(bankAccount, LocalStore.getInstance().bankName ?: "")
            }
        } else {
            runOnMainThread {
                view.showBankAccount(null, null)
            }
        }
    }

    /**
     * The returned account's bankAccountStatus is passed as the view's second argument. A null
     * response throws at !! and is reported as a bank info error.
     */
    suspend fun getBankAccount(name: String, type: String, accountType: String, branch: String, number: String, identification: String) {
        try {
            val driver = ParseDriver
            val bankAccount = PaymentService.getBankAccount(
                driver.driverId(), name, type,
                accountType, branch, number, identification
            )
            val status = bankAccount!!.bankAccountStatus

            runOnMainThread {
                view.showBankAccount(bankAccount, status)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WalletPresenter", "getBankAccount with params", e)
            runOnMainThread {
                view.showError(R.string.wallet_fragment_error_bank_info)
            }
        }
    }

    /**
     * Shows the driver's stored account, which may be null, with an empty status string.
     */
    suspend fun getBankAccount() {
        try {
            val driver = ParseDriver
            val bankAccount = driver.getBankAccount()

            runOnMainThread {
                view.showBankAccount(bankAccount, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WalletPresenter", "getBankAccount error", e)
            runOnMainThread { view.showError(R.string.wallet_fragment_error_bank_info) }
        }
    }

    /**
     * Read from LocalStore on every call, so a changed setting applies to the next log load.
     */
    private fun usesPayInApp(): Boolean {
        return LocalStore.getInstance().usesPayInApp()
    }

}
