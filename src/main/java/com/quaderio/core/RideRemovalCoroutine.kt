/*
 * Drops a ride from the pending next-rides list and the local store. When no rides remain, the
 * driver's state becomes a ride-state event and is saved. Both return paths report success.
 */
package com.quaderio.core

import com.quaderio.data.ParseRide

internal suspend fun removeRide(rideId: String, callback: (success: Boolean, error: String) -> Unit) {
    // An empty in-memory list is first reloaded from local storage, so the filter below works on
    // the stored rides.
    if (RideManager.nextRides().isEmpty()) {
        RideManager.setNextRides(ArrayList(ParseRide.getAllLocal("NEXT_RIDES_KEY")))
    }
    RideManager.setNextRides(ArrayList(RideManager.nextRides().filter { it.id != rideId }))
    LocalStore.getInstance().removeRide(rideId)
    RideManager.updateNextRides(RideManager.nextRides())
    if (RideManager.nextRides().isNotEmpty()) {
        callback.invoke(true, "")
        return
    }
    ParseDriver.setState(ParseDriver.DriverState.RideStateEvent())
    ParseDriver.save()
    callback.invoke(true, "")
}
