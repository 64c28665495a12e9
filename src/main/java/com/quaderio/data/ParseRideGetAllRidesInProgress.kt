/*
 * Logs the call and returns the result of getRidesInProgress unchanged.
 */
package com.quaderio.data

import android.util.Log

/**
 * @see ParseRide.getRidesInProgress
 */
suspend fun ParseRide.Companion.getAllRidesInProgress(isSecond: Boolean): List<ParseRide>? {
    Log.d("ParseRide", "getAllRidesInProgress:")
    return ParseRide.getRidesInProgress(isSecond)
}
