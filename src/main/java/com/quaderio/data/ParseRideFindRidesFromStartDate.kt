/*
 * Fetches the current driver's rides with one status, created on or after a start date, from the
 * online or offline class, oldest first.
 */
package com.quaderio.data

import android.util.Log
import com.quaderio.core.ParseDriver
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date

// region ride

suspend fun ParseRide.Companion.findRidesFromStartDate(startDate: Date, isOfflineRidesQuery: Boolean, status: ParseRide.Status): List<ParseRide> {
    Log.d("ParseRide", "findRidesFromStartDate: $startDate - $isOfflineRidesQuery")
    val query: ParseQuery<ParseObject>
    if (isOfflineRidesQuery) {
        query = ParseQuery.getQuery("CorridaOffline")
    } else {
        query = ParseQuery.getQuery("Corrida")
    }
    query.orderByAscending("createdAt")
    query.whereEqualTo("taxista", ParseDriver.parseObject)
    query.whereEqualTo("status", status.parseObject)
    query.whereGreaterThanOrEqualTo("createdAt", startDate)
    // Each returned ParseRide carries only these two fields.
    query.selectKeys(listOf("total", "status"))
    // Because the order is ascending, a larger range yields only the 100 oldest matching rides.
    query.limit = 100
    return query.find().map { ParseRide(it) }
}

// endregion
