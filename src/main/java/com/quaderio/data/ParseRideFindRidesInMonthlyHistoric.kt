/*
 * Loads the driver's monthly historic records whose date key is in the given list and passes each
 * stored rides list through filterRidesMonth with the payment and offline filters. The result is a
 * JSONObject holding the kept rides and the sum of their paymentValue.
 */
package com.quaderio.data

import android.util.Log
import com.quaderio.core.ParseDriver
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.ArrayList
import org.json.JSONObject

suspend fun ParseRide.Companion.findRidesInMonthlyHistoric(dates: ArrayList<String>, isOfflineRidesQuery: Boolean?, paymentMethod: ParseRide.RidePaymentMethod?): JSONObject {
    Log.d("ParseRide", "findRidesInMonthlyHistoric: dates:$dates - off:$isOfflineRidesQuery")
    val query = ParseQuery.getQuery<ParseObject>("DriverMonthlyHistoric")
    query.selectKeys(listOf("rides", "totalMonth"))
    query.whereEqualTo("driver", ParseDriver.parseObject)
    query.whereContainedIn("dateKey", dates)
    val allRides = arrayListOf<ParseRide>()
    query.find().forEach {
        val ridesList: List<*>? = it.getList<Any>("rides")
        // Records without a rides list add nothing.
        if (ridesList != null) {
            allRides.addAll(filterRidesMonth(ridesList, paymentMethod, isOfflineRidesQuery))
        }
    }
    // The total is summed from the filtered rides, not read from the fetched totalMonth field.
    // With no rides it is 0.0.
    val totalMonth = allRides.sumByDouble { it.paymentValue }
    val response = JSONObject()
    response.put("totalMonth", totalMonth)
    response.put("rides", allRides)
    return response
}
