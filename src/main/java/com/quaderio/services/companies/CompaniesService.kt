package com.quaderio.services.companies

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The companies (class Empresa) whose rides a taximeter driver may bill as a voucher. */
object CompaniesService {

    /** Names of the companies under the identifier the app is configured with (column identificador). */
    suspend fun getCompaniesNames(companyIdentifier: String): List<String> = withContext(Dispatchers.IO) {
        ParseQuery.getQuery<ParseObject>("Empresa").whereEqualTo("identificador", companyIdentifier)
            .orderByAscending("nome").find().mapNotNull { it.getString("nome") }
    }
}
