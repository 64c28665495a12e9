package com.quaderio.data

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A bank account of the driver, as stored in the driver's "bankAccounts" array. */
class BankAccount(
    val number: String? = null,
    val bankId: String? = null,
    val type: String? = null,
    val branch: String? = null,
    val digit: String? = null,
    val branchDigit: String? = null,
    var identifierNumber: String? = null,
    val variation: String? = null,
    private val id: Double = -1.0,
    val bankAccountStatus: String? = null
) {
    /** -1.0 for an account that is not stored. */
    fun getId() = id

    /** The first account stored on the driver, read fresh; null when there is none. */
    suspend fun getFirstAccount(): BankAccount? = withContext(Dispatchers.IO) {
        ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", ParseUser.getCurrentUser()).first.getJSONArray("bankAccounts")?.optJSONObject(0)?.run {
            BankAccount(
                optString("number"), optString("bank_id"), optString("type"), optString("branch"), optString("digit"),
                optString("branch_digit"), optString("identifierNumber", null), optString("variation", null),
                optDouble("id", 0.0), optString("status", null)
            )
        }
    }
}
