/*
 * Returns the id of the first ride from getRidesInProgress(false), or null when there is none or
 * the lookup throws.
 */
package com.quaderio.data

import android.util.Log

suspend fun ParseRide.Companion.getLastRideInProgress(): String? {
    var rideId: String? = null
    try {
        Log.d("ParseRide", "getLastRideInProgress:")
        rideId = ParseRide.getRidesInProgress(false)?.firstOrNull()?.id
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return rideId
}
