package com.quaderio.data

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/** An ad banner of a city (Parse class Publicity); imagesUri is the image's address. */
class Publicity(parseObject: ParseObject? = null) {
    val imagesUri: String = parseObject?.getString("imagesUri") ?: ""
    val createdAt: Date? = parseObject?.createdAt

    suspend fun findAllPublicityByCity(cityId: String): List<Publicity> = withContext(Dispatchers.IO) {
        ParseQuery.getQuery<ParseObject>("Publicity").whereEqualTo("city", ParseObject.createWithoutData("Cidade", cityId))
            .find().map(::Publicity)
    }
}
