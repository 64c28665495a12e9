package com.quaderio.services.company

import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery

/** Finds a company (class Empresa) by its name, ignoring case. */
object CompanyRegistry {

    class Company(val id: String, val name: String?)

    /** Throws ParseException 653 when no company has that name. */
    fun lookupCompany(name: String): Company? =
        ParseQuery.getQuery<ParseObject>("Empresa").setLimit(1000).find()
            .firstOrNull { it.getString("nome")?.trim()?.lowercase() == name.trim().lowercase() }
            ?.let { Company(it.objectId, it.getString("nome")) }
            ?: throw ParseException(653, "Company not found")
}
