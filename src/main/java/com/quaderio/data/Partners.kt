/*
 * Reads the partner businesses of one city from Parse and keeps each row's text fields as nullable
 * strings. getPartnerByCityId runs the query on the IO dispatcher, matches the city pointer and
 * sorts the results by name.
 */
package com.quaderio.data

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A partner business shown to drivers of a city (Parse class Partners). */
class Partners(parseObject: ParseObject) {
    val name: String? = parseObject.getString("name")
    val address: String? = parseObject.getString("address")
    val phone: String? = parseObject.getString("phone")
    val description: String? = parseObject.getString("description")
    val logo: String? = parseObject.getString("logo")
    val background: String? = parseObject.getString("background")

    companion object {
        suspend fun getPartnerByCityId(cityId: String): List<Partners> = withContext(Dispatchers.IO) {
            // The city is matched by a pointer built from its id alone, so no Cidade row has to be
            // fetched first.
            ParseQuery.getQuery<ParseObject>("Partners").whereEqualTo("city", ParseObject.createWithoutData("Cidade", cityId))
                .orderByAscending("name").find().map(::Partners)
        }
    }
}
