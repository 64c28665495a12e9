/*
 * Fetches the current driver's rides created within a date window, from the online or offline
 * class and optionally for one payment method, newest first, as an array of ParseRide.
 */
package com.quaderio.data

import android.util.Log
import com.quaderio.core.ParseDriver
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date

// region ride
suspend fun ParseRide.Companion.findRidesByPeriodAndPaymentMethod(
    isOfflineRidesQuery: Boolean,
    paymentMethod: ParseRide.RidePaymentMethod?,
    startDate: Date,
    endDate: Date
): Array<ParseRide> {
    Log.d("ParseRide", "findRidesByPeriod: ")
    val query: ParseQuery<ParseObject>
    if (isOfflineRidesQuery) {
        query = ParseQuery.getQuery("CorridaOffline")
    } else {
        query = ParseQuery.getQuery("Corrida")
    }
    // A null payment method leaves this filter off, so rides of every payment method come back.
    if (paymentMethod != null) {
        query.whereEqualTo("metodo_pagamento", paymentMethod.parseObject)
    }
    query.orderByDescending("createdAt")
    query.whereEqualTo("taxista", ParseDriver.parseObject)
    // Both date bounds are inclusive.
    query.whereGreaterThanOrEqualTo("createdAt", startDate)
    query.whereLessThanOrEqualTo("createdAt", endDate)
    query.selectKeys(listOf("origem", "destino", "destino_texto", "total", "status", "metodo_pagamento"))
    // Because the order is descending, a window with more matches returns only the 500 newest.
    query.limit = 500
    return query.find().map { ParseRide(it) }.toTypedArray()
}
// endregion
