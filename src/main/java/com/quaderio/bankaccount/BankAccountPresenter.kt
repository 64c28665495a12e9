/*
 * Loads a driver's bank list and saved bank account, and lets the user save or disable that
 * account, reporting each outcome to a BankAccountViewable. init may seed the bank list and then
 * calls loadBanksList, which shows the list and then calls loadBankAccount to show the first
 * stored account or an empty state. Work runs in coroutines started with the Presenter's launch,
 * and view calls go through runOnMainThread, except in the cached-list branch of loadBanksList.
 * saveBankAccount and eraseBankAccount write through ParseDriver and report success or error to
 * the view.
 */
package com.quaderio.bankaccount

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.core.PaymentService
import com.quaderio.core.base.Presenter
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import org.json.JSONObject

class BankAccountPresenter(private val view: BankAccountViewable) : Presenter() {
    companion object {
        private const val TAG = "BankAccountPresenter"
    }

    /**
     * Holds the last account built by loadBankAccount; saveBankAccount works on its own parameter
     * of the same name, not on this field.
     */
    private var bankAccount: BankAccount? = null
    /**
     * Set by init when the incoming list is non-empty, by loadBanksList from PaymentService, or to
     * an empty list on failure; reading it earlier throws, so loadBankAccount runs only after
     * loadBanksList has set it.
     */
    private lateinit var bankList: List<Bank>

    private fun loadBankAccount() {

        launch {
            try {

                val parseDriver = ParseDriver


                // A null player becomes "", so the comparisons below work on a non-null string.
                val payinAppPlayer: String = AppConfigManager.requireConfig().payinAppPlayer ?: ""

                // For "iugu" the result is only whether players has it, and payinAppId is never
                // consulted; for example, "iugu" missing from players gives false even with
                // payinAppId set, while "" missing from players falls through to the payinAppId
                // check.
                when {
                    payinAppPlayer == "iugu" -> parseDriver.players.has(payinAppPlayer)
                    parseDriver.players.has(payinAppPlayer) -> true
                    else -> parseDriver.payinAppId.isNullOrBlank().not()
                }.also { canProceed ->
                    when (canProceed) {
                        true -> {
                            val bankAccountsJson = parseDriver.bankAccounts
                            if (bankAccountsJson != null && bankAccountsJson.length() > 0) {
                                // Only the first stored account is read; any later entries are
                                // ignored.
                                bankAccountsJson.getJSONObject(0)?.let { json ->
                                    val bankIntegrationEnabled =
                                        if (json.has("enable")) json.getBoolean("enable") else true
                                    // A missing "enable" key counts as enabled, so the account
                                    // shows unless pay-in is off or the entry was disabled by
                                    // eraseBankAccount.
                                    if (parseDriver.isPayInEnabled && bankIntegrationEnabled) {
                                        // Each getString throws if its key is missing, which lands
                                        // in the catch below and shows the load error instead of
                                        // an empty account.
                                        bankAccount = BankAccount(
                                            number = json.getString("number"),
                                            bankId = json.getString("bank_id"),
                                            type = json.getString("type"),
                                            branch = json.getString("branch"),
                                            digit = json.getString("digit"),
                                            // bank 001 keeps an "X" branch digit, shown as "0"
                                            branchDigit = if (json.getString("bank_id") == "001" &&
                                                json.getString("branch_digit") == "X"
                                            ) "0" else json.getString("branch_digit")
                                        )
                                        runOnMainThread {
                                            view.showBankAccount(bankAccount, bankList)
                                        }
                                        // Skips the showEmptyBankAccount fallback below once an
                                        // account has been shown.
                                        return@launch
                                    }
                                }
                            }
                            // Reached when there are no stored accounts, pay-in is off or the
                            // first entry is disabled.
                            runOnMainThread {
                                view.showEmptyBankAccount()
                            }
                        }
                        false -> runOnMainThread {
                            view.showEmptyBankAccount()
                        }
                    }
                }



            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showBankAccountCouldNtLoadError()
                }
            }

        }
    }

    private fun loadBanksList() {
        Log.d(TAG, "loadBanksList: ")

        // With a cached list the view is called on the caller's thread, without runOnMainThread.
        if (this::bankList.isInitialized) {
            view.showBankList(bankList)
            loadBankAccount()
        } else
            launch {
                try {
                    val result = PaymentService.getBanks()

                    Log.d(TAG, "result: $result")

                    bankList = result
                    runOnMainThread {
                        view.showBankList(bankList)
                    }

                    loadBankAccount()
                } catch (e: Exception) {
                    // An empty list keeps later reads from throwing; loadBankAccount is not called
                    // here, so no account is shown after this failure.
                    bankList = listOf()
                    runOnMainThread { view.showBankListCouldNtLoadError() }
                }
            }
    }

    /**
     * Disables rather than deletes: clears the cached bank name, turns pay-in off, sets "enable"
     * false on the first entry, the flag loadBankAccount checks, and saves.
     */
    fun eraseBankAccount() {
        launch {
            try {
                LocalStore.getInstance().bankName = null
                val parseDriver = ParseDriver
                parseDriver.isPayInEnabled = false


                var bankAccountsJson = parseDriver.bankAccounts
                bankAccountsJson?.apply {
                    if (length() > 0) getJSONObject(0)?.let { json ->
                        json.put("enable", false)
                    }
                    // Assigns the changed array back through the property setter before saving.
                    parseDriver.bankAccounts = this
                }
                // Any result other than SUCCESS is reported as an error.
                val result: ParseDriver.SaveResult = parseDriver.save()

                if (result == ParseDriver.SaveResult.SUCCESS) {
                    runOnMainThread {
                        view.showBankAccountManagementSuccess()
                    }
                } else runOnMainThread { view.showBankAccountManagementError() }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showBankAccountManagementError()
                }
            }
        }
    }

    fun init(bankListIncoming: List<Bank>) {
        // An empty incoming list leaves bankList unset, so loadBanksList fetches from
        // PaymentService.
        if (bankListIncoming.isNotEmpty()) bankList = bankListIncoming
        loadBanksList()
    }

    fun saveBankAccount(bankAccount: BankAccount, bankName: String) {
        // Names over 20 characters keep the first 19; "..." is always appended, so "Banco X"
        // becomes "Banco X..." and a 25-character name becomes 22 characters.
        LocalStore.getInstance().bankName =
            "${if (bankName.length > 20) bankName.substring(0, 19) else bankName}..."

        // Built on the caller's thread before the coroutine starts.
        val bankAccountMap = JSONObject().apply {
            put("bank_id", bankAccount.bankId?.trim())
            put("number", bankAccount.number)
            put("digit", bankAccount.digit)
            put("branch", bankAccount.branch)
            put("variation", bankAccount.variation)
            // For bank 001, a "0" branch digit is stored as "X", the reverse of the mapping on load.
            if (bankAccount.bankId.equals("001") && bankAccount.branchDigit.equals("0")) {
                put(
                    "branch_digit",
                    "X"
                )
            } else {
                // Branch "123" with digit "4" gives "1234", not over 4, so branch becomes "1234"
                // and branch_digit ""; branch "1234" with digit "5" gives "12345", so the digit is
                // kept separately.
                val bankBranch = "${bankAccount.branch}${bankAccount.branchDigit}"
                if (bankBranch.length > 4)
                    put(
                        "branch_digit",
                        bankAccount.branchDigit
                    ) else {
                    remove("branch")
                    put("branch", bankBranch)
                    put("branch_digit", "")
                }
            }
            put("type", bankAccount.type)

            // The key is added only when the identifier is non-null and non-empty.
            bankAccount.identifierNumber?.let { identifierNumber ->
                if (identifierNumber.isNotEmpty()) {
                    put(
                        "identifierNumber",
                        bankAccount.identifierNumber
                    )
                }
            }
        }

        launch {
            try {
                val parseDriver = ParseDriver

                // Sends the account as JSON text with the driver id, copied into a new HashMap for
                // saveBankAccount.
                hashMapOf<String, String>(
                    "bank" to bankAccountMap.toString()
                    , "driverId" to parseDriver.driverId()
                ).also {
                    parseDriver.saveBankAccount(HashMap(it))
                }.also {

                    // Success is shown only if both saveBankAccount and fetch return without
                    // throwing.
                    parseDriver.fetch()

                    runOnMainThread {

                        view.showBankAccountManagementSuccess()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showBankAccountManagementError()
                }
            }
        }
    }
}
