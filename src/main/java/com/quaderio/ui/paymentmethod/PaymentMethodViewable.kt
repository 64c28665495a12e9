/*
 * Callbacks through which the payment-method screen shows offered and chosen methods, fills the
 * PIX key and reports saves, errors and loading. Message parameters are string resource ids.
 */
package com.quaderio.ui.paymentmethod

import androidx.annotation.StringRes
import com.quaderio.data.PaymentMethod

interface PaymentMethodViewable {
    fun showPaymentMethods(methods: ArrayList<PaymentMethod>)
    fun showLoadError()
    fun showPaymentOptions(options: ArrayList<PaymentMethod>, disabled: ArrayList<String>)
    fun autoFillPixKey(key: String)
    fun fillPixKey(key: String, keyType: String)
    fun refreshView()
    fun onSaveSuccess()
    fun showErrorMessage(@StringRes message: Int)
    fun showMessage(@StringRes message: Int)
    fun hideLoading()
}
