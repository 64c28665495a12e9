package com.quaderio.bankaccount

import com.quaderio.data.Bank
import com.quaderio.data.BankAccount

/** The bank account form. BankAccountPresenter's own names (second group) lead to the fragment's methods. */
interface BankAccountViewable {
    fun showBankAccount(bankAccount: BankAccount?, bankList: List<Bank>)
    fun showBankList(bankList: List<Bank>)
    fun showEmptyBankAccount()
    fun showBankAccountCouldNtLoadError()
    fun showBankListCouldNtLoadError()
    fun showBankAccountManagementSuccess()
    fun showBankAccountManagementError()

    fun showNoBankAccount() = showEmptyBankAccount()
    fun onLoadError() = showBankAccountCouldNtLoadError()
    fun onBankListError() = showBankListCouldNtLoadError()
    fun onSuccess() = showBankAccountManagementSuccess()
    fun onError() = showBankAccountManagementError()
}
