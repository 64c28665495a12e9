/*
 * Screen contract for the driver's bank account form: the presenter calls one show method per
 * outcome, either showing the account together with the bank list or reporting which of the two
 * loads failed.
 */
package com.quaderio.bankaccount

import com.quaderio.data.Bank
import com.quaderio.data.BankAccount

/** The bank account form. */
interface BankAccountViewable {
    fun showBankAccount(bankAccount: BankAccount?, bankList: List<Bank>)
    fun showBankList(bankList: List<Bank>)
    fun showEmptyBankAccount()
    fun showBankAccountCouldNtLoadError()
    fun showBankListCouldNtLoadError()
    fun showBankAccountManagementSuccess()
    fun showBankAccountManagementError()
}
