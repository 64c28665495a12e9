package com.quaderio.data

import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * A payment method the driver accepts. Each method is a MetodoPagamento row whose objectId is its
 * key.
 */
class PaymentMethod {
    var id: String? = null
    var key: String? = null
    var enable: Boolean = false

    enum class Method(val key: String, val id: String, val label: Int) {
        MONEY("money", "money", R.string.payment_method_money),
        CREDIT_CARD("creditMachine", "creditMachine", R.string.payment_method_credit_machine),
        DEBIT_CARD("debitMachine", "debitMachine", R.string.payment_method_debit_machine),
        VOUCHER("voucher", "voucher", R.string.payment_method_voucher),
        PAYMENT_ON_APP("payInApp", "payInApp", R.string.payment_method_pay_in_app),
        PIX("pix", "pix", R.string.payment_method_pix)
    }

    companion object {
        const val PARSE_CLASS = "MetodoPagamento"

        /** Throws NoSuchElementException for an unknown key or id. */
        fun getPaymentMethodByKey(key: String): Method = Method.values().first { it.key == key }

        fun getPaymentMethod(objectId: String): Method = Method.values().first { it.id == objectId }

        /** The objectIds of the methods offered in the city (Cidade "metodos_pagamento"). */
        suspend fun getPaymentsByCity(cityId: String): JSONArray? = withContext(Dispatchers.IO) {
            ParseQuery.getQuery<ParseObject>("Cidade").selectKeys(listOf("metodos_pagamento")).get(cityId)
                .getJSONArray("metodos_pagamento")
        }

        suspend fun getAllPaymentsEnable(): List<ParseObject>? = withContext(Dispatchers.IO) {
            ParseQuery.getQuery<ParseObject>(PARSE_CLASS).whereEqualTo("ativo", true).find()
        }
    }
}
