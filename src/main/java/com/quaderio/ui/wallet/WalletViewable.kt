package com.quaderio.ui.wallet

import com.mobapps.driver.rubbex.R
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.data.WalletLog
import java.util.Date

/**
 * The wallet screen. The fragment implements the first group; WalletPresenter calls the default
 * methods below, which pass its results on to the first group (showWithdrawInfo shows nothing).
 */
interface WalletViewable {
    fun showSuccessfulWithdraw()
    fun showWithdrawError(message: Int)
    fun showAccountBalanceError()
    fun showAccountBalance(currentBalance: Double, withdrawFee: Double, availableBalance: Double, isShowWithdraw: Boolean)
    fun showLogDetails(log: WalletPresenter.LogDetails)
    fun showNoLogResult()
    fun showBankAccount(bankAccount: BankAccount?, bankName: String?)
    fun showWalletLogReload()
    fun openBankAccount(bankList: List<Bank>)
    fun showWalletLog(walletLogList: ArrayList<WalletLog>, listIsFinish: Boolean)
    fun showToast(messageId: Int)

    fun showError(message: Int) =
        if (message == R.string.try_again_or_check_connection) showAccountBalanceError() else showWithdrawError(message)
    /** The first page empty means no entries at all; a page shorter than a full one is the last. */
    fun showWalletHistory(logs: ArrayList<WalletLog>, page: Int) =
        if (logs.isEmpty() && page == 0) showNoLogResult() else showWalletLog(logs, logs.size < WalletPresenter.PAGE_SIZE)
    fun showWalletDetail(detail: WalletPresenter.WalletLogDetail) =
        showLogDetails(WalletPresenter.LogDetails(detail.rideId ?: "", detail.createdAt, detail.value))
    /** A withdrawal is always offered with a positive balance; no withdraw fee is known. */
    fun showAvailableAmount(available: Double) = showAccountBalance(available, 0.0, available, true)
    fun showWithdrawInfo(amount: Double, date: Date?) {}
}
