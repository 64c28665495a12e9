/*
 * Wraps Parse Cloud functions for a driver's payments: the bank list, the wallet statement, the
 * balance, withdrawals and saving a bank account. Every public function suspends and makes its
 * cloud call on Dispatchers.IO. Responses arrive as untyped hash maps. A "gateway" key in the
 * response chooses between two layouts: the "iugu" layout, or any other value, which is read with
 * the second layout. The bank list is kept in a process-wide field, so only the first successful
 * getBanks call reaches the cloud.
 */
package com.quaderio.core

import android.util.Log
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.data.WalletLog
import com.parse.ParseCloud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

object PaymentService {

    private const val TAG = "PaymentService"
    /**
     * Stays null until a getBanks call gets past its cloud call. Once set, it is never cleared
     * here, so later calls return the same list even when it is empty.
     */
    private var bankList: ArrayList<Bank>? = null

    /**
     * Used when the gateway is "iugu": turns each map inside the "transactions" list into one
     * WalletLog. Entries that are not maps are skipped, and an empty list is returned when the key
     * is absent.
     */
    private fun convertIuguLog(result: java.util.HashMap<String, Any>): ArrayList<WalletLog> {

        val walletList = ArrayList<WalletLog>()
        if(result.containsKey("transactions")) {
            val transactions = result["transactions"]
            (transactions as ArrayList<*>).forEach {
                if(it is java.util.HashMap<*, *>){
                    val log = WalletLog()
                    log.id = it["id"]?.toString() ?: ""
                    if (it["amount"] != null) {
                        // Works for a number or a numeric string, for example 12.5 or "12.5" both
                        // give 12.5. A non-numeric value throws NumberFormatException, which ends
                        // the whole conversion.
                        log.value = it["amount"].toString().toDouble()
                    } else {
                        log.value = 0.0
                    }
                    // The checks run in order: "credit" wins, then a "Transfer" referenceType,
                    // then DEBIT. If "type" is missing, WalletLog keeps its default type.
                    if (it.containsKey("type")) {
                        if (it["type"] == "credit") {
                            log.type = WalletLog.Type.DRIVER_CREDIT
                        } else if (it.containsKey("referenceType") && it["referenceType"] == "Transfer") {
                            log.type = WalletLog.Type.TRANSFERENCE
                        } else {
                            log.type = WalletLog.Type.DEBIT
                        }
                    }

                    log.gateway = "iugu"

                    // parse reads only the leading date, so text after it is ignored. A missing
                    // entryDate becomes the string "null", which fails to parse and falls back to
                    // the current time.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    try {
                        log.date = format.parse(it["entryDate"].toString())?: Date()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        log.date = Date()
                    }
                    walletList.add(log)
                }

            }
        }
        return walletList
    }

    /**
     * Used for any gateway other than "iugu": transactions arrive grouped under "days", and each
     * transaction takes the date of its day.
     */
    private fun convertPagCertoLog(result: java.util.HashMap<String, Any>): ArrayList<WalletLog> {
        Log.d(TAG, "convertPagCertoLog:")
        val walletList = ArrayList<WalletLog>()
        if(result.containsKey("days") && result["days"] is ArrayList<*>) {
            val days = result["days"] as ArrayList<*>
            if (days.isNotEmpty()) {
                days.forEach {
                    // A fresh current-time fallback for each day, kept when "day" is missing or
                    // cannot be parsed.
                    var date = Date()
                    if(it is java.util.HashMap<*, *> && it.containsKey("transactions") && it["transactions"] is ArrayList<*>) {
                        if (it.containsKey("day")) {
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            try {
                                // Splitting on "T" keeps only the date part of an ISO-style
                                // timestamp before parsing.
                                date =
                                    format.parse(it["day"].toString().split("T")[0])
                                        ?: date
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val transactionsList = it["transactions"] as ArrayList<*>
                        if (transactionsList.isNotEmpty()) {
                            transactionsList.forEach { trans ->
                                if(trans is HashMap<*, *>) {
                                    val log = WalletLog()
                                    log.id = trans["id"]?.toString() ?: ""
                                    log.date = date
                                    log.gateway = "pagCerto"
                                    if (trans["amount"] != null) {
                                        log.value = trans["amount"].toString().toDouble()
                                    } else {
                                        log.value = 0.0
                                    }
                                    if (trans.containsKey("isOutput")) {
                                        // toBoolean is true only for the text "true" in any case.
                                        // So false, "false" or any other value makes a credit, and
                                        // only a true value makes a debit.
                                        if (!trans["isOutput"].toString().toBoolean()) {
                                            log.type = WalletLog.Type.DRIVER_CREDIT
                                        } else {
                                            log.type = WalletLog.Type.DEBIT
                                        }
                                    }
                                    walletList.add(log)
                                }
                            }
                        }
                    }
                }
            }
        }
        return walletList
    }


    /**
     * Fetches banks once and caches them. If the cloud call throws, the cache stays null and the
     * next call tries again. A response without "gateway" caches an empty list.
     */
    suspend fun getBanks() : ArrayList<Bank> = withContext(Dispatchers.IO){
        Log.d(TAG, "getBanks:")

        if(bankList == null) {
            val result =
                ParseCloud.callFunction<HashMap<String, Any>>("getBanks", mapOf("" to ""))

            bankList = ArrayList()
            if (result.containsKey("gateway")) {
                // With "iugu", "banks" is the list itself. Otherwise "banks" is a map whose own
                // "banks" key holds the list. Any other shape yields an empty list.
                val bankListResult: ArrayList<HashMap<String, Any>> = if (result["gateway"] == "iugu") {
                    if (result.containsKey("banks") && result["banks"] is ArrayList<*>) {
                        result["banks"] as ArrayList<java.util.HashMap<String, Any>>
                    } else {
                        ArrayList()
                    }
                } else {
                    //pagcerto
                    if (result.containsKey("banks") && result["banks"] is HashMap<*, *>) {
                        val gatewayBanks = result["banks"] as java.util.HashMap<String, Any>
                        if (gatewayBanks.containsKey("banks") && gatewayBanks["banks"] is ArrayList<*>) {
                            gatewayBanks["banks"] as ArrayList<java.util.HashMap<String, Any>>
                        }else{
                            ArrayList()
                        }

                    }else{
                        ArrayList()
                    }
                }
                Log.d(TAG, "getBanks: banks:${bankListResult}")
                bankListResult.forEach {
                    var name = ""
                    var number = ""

                    if (it.containsKey("bankName")) {
                        name = it["bankName"].toString()
                    }
                    // When both keys are present, "name" overrides "bankName". A missing number
                    // becomes an empty string.
                    if (it.containsKey("name")) {
                        name = it["name"].toString()
                    }
                    if (it.containsKey("number")) {
                        number = it["number"].toString()
                    }

                    bankList?.add(Bank(name, number))
                }
            }

            Log.d(TAG, "getBanks: bankList:$bankList")

        }
        // Safe to assert non-null here, because the field was either assigned above or cached by
        // an earlier call.
        return@withContext bankList!!

    }

    suspend fun getDriverStatement(driverId: String, splitterId: String?=null, index: Int) : ArrayList<WalletLog> = withContext(Dispatchers.IO) {
        Log.d(TAG, "getDriverStatement:")
       val functionsName = "getDriverStatement"

        val params: HashMap<String, String> = HashMap()
        // A null or blank splitterId is left out of the parameters rather than sent empty.
        if(!splitterId.isNullOrBlank()) {
            params["splitterId"] = splitterId
        }
        params["driverId"] = driverId
        // The page index is sent as a string, like every other parameter in this map.
        params["index"] = index.toString()

        val result = ParseCloud.callFunction<HashMap<String, Any>>(functionsName, params)
        Log.d(TAG, "getDriverStatement: result:$result")
        var walletList = ArrayList<WalletLog>()

        // With no result or no "gateway" key, the empty list created above is returned.
        if (result != null && result.containsKey("gateway")) {
            walletList = if (result["gateway"] == "iugu") {
                //iugu
                convertIuguLog(result)
            } else {
                //pagcerto
                convertPagCertoLog(result)
            }
        }
        Log.d(TAG, "getDriverStatement: $walletList")

        return@withContext walletList
    }


    suspend fun getPayInAppBalance(driverId: String, splitterId: String? = null) : HashMap<String, Any>? = withContext(Dispatchers.IO) {
        Log.d(TAG, "getPayInAppBalance:")
        val params: HashMap<String, String> = HashMap()
        if(!splitterId.isNullOrBlank()) {
            params["splitterId"] = splitterId
        }
        params["driverId"] = driverId

        // The balance map is returned unparsed, so callers read its keys directly.
        val result = ParseCloud.callFunction<HashMap<String, Any>>("getSplittersBalance", params)
        Log.d(TAG, "getPayInAppBalance: result:$result")

        return@withContext result
    }

    suspend fun withdrawAmountPayInApp(params: Map<*, *>) : HashMap<String, Any?>? = withContext(Dispatchers.IO) {
        // The cast assumes the caller's map has String keys. The parameters are forwarded
        // unchanged, and the response is returned as is.
        @Suppress("UNCHECKED_CAST")
        val result = ParseCloud.callFunction<HashMap<String, Any?>>("requestSplitterWithdraw", params as Map<String, *>)
        return@withContext result
    }

    /** Saves the account on the driver (cloud saveBankAccount) and returns it as stored, with its status. */
    suspend fun getBankAccount(
        driverId: String, name: String, type: String, accountType: String, branch: String, number: String, identification: String
    ): BankAccount? {
        // The bank identifier passed in as name is stored under "bank_id", and accountType is
        // stored as "variation".
        val bank = JSONObject().put("bank_id", name).put("type", type).put("variation", accountType)
            .put("branch", branch).put("number", number).put("identifierNumber", identification)
        // The Boolean result is ignored, and an exception from the cloud call propagates to the
        // caller.
        withContext(Dispatchers.IO) { ParseCloud.callFunction<Boolean>("saveBankAccount", hashMapOf("bank" to bank.toString(), "driverId" to driverId)) }
        // The returned account comes from BankAccount().getFirstAccount(), not from the
        // saveBankAccount response.
        return BankAccount().getFirstAccount()
    }
}
