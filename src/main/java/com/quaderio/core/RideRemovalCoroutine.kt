package com.quaderio.core

import com.quaderio.data.ParseRide

internal suspend fun removeRide(rideId: String, callback: (success: Boolean, error: String) -> Unit) {
    // An empty in-memory list is reloaded from local storage first, so filtering keeps other
    // cached rides.
    if (RideManager.nextRides().isEmpty()) {
        val rides = ParseRide.getAllLocal("NEXT_RIDES_KEY")
        val cachedRides = ArrayList(rides)
        RideManager.setNextRides(cachedRides)
    }
    val rides = RideManager.nextRides().filter { it.id != rideId }
    RideManager.setNextRides(ArrayList(rides))
    LocalStore.getInstance().removeRide(rideId)
    RideManager.updateNextRides(RideManager.nextRides())
    // Driver state is posted and refreshed only once no rides remain.
    if (RideManager.nextRides().isNotEmpty()) {
        callback.invoke(true, "")
        return
    }
    ParseDriver.setState(ParseDriver.DriverState.RideStateEvent())
    ParseDriver.save()
    callback.invoke(true, "")
}
