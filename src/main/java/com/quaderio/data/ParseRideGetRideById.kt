/*
 * Loads one ride by id through the getRace cloud function, which receives the id under raceID. It
 * returns null for a blank id without calling the server, and also returns null when the function
 * gives no result or throws.
 */
package com.quaderio.data

import android.util.Log
import com.parse.ParseCloud
import com.parse.ParseObject

suspend fun ParseRide.Companion.get(rideId: String): ParseRide? {
    Log.d("ParseRide", "get: rideId=$rideId")
    var ride: ParseRide? = null
    if (!rideId.isBlank()) {
        try {
            val result: ParseObject? = ParseCloud.callFunction("getRace", mapOf("raceID" to rideId))
            result?.also {
                ride = ParseRide(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return ride
}
