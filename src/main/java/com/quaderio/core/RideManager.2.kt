package com.quaderio.core

import android.location.Location
import android.util.Log
import com.quaderio.data.ParseRide
import com.quaderio.utils.LogManager
import com.quaderio.utils.runOnMain
import com.parse.ParseGeoPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.quaderio.core.AppConfig2 as RideStore

object RideManager {

    /**
     * Runs on the IO dispatcher. The Int returned is the value of the final Log.d call, the number
     * of bytes it wrote.
     */
    suspend fun initialize(): Int = withContext(Dispatchers.IO) {
        Log.d("RideManager", "initialize: ")
        // Recovery happens only when no ride is held in memory; an existing currentRide is kept as
        // is.
        if (currentRide == null) {
            Log.d("RideManager", "initialize:  currentRide is null")
            val recovered = recoverCurrentRide()
            if (recovered != null) {
                currentRide = recovered
            }
            var ride: ParseRide? = null
            currentRide?.let {
                Log.d(
                    "RideManager",
                    "initialize: isInProgress:${it.isInProgress()} currentRide=$currentRide"
                )
                // A recovered ride is kept only if it is still in progress and its driver's
                // objectId matches the current driver.
                if (it.isInProgress() && it.driver?.objectId == ParseDriver.driverId()) {
                    ride = it
                } else {
                    // fall back to a related ride this driver is still running
                    ride = if (it.isMultipleRide()) {
                        it.relatedRides.firstOrNull { related ->
                            related.isInProgress() && related.driver?.objectId == ParseDriver.driverId()
                        }
                    } else null
                    // Neither the ride nor any related ride belongs to this driver, so its local
                    // keys are cleared from both RideStore and the ride itself.
                    if (ride == null) {
                        val currentKey = if (it.isTaximeter()) "currentTaximeterRide" else "currentRide"
                        RideStore.instance().apply {
                            removeLocalKey(currentKey)
                            clearRide(it.id)
                        }
                        it.removeLocal(currentKey)
                    }
                }
            }
            // The taximeter ride is tried only when no regular or related ride was kept.
            if (ride == null) {
                Log.d("RideManager", "initialize: try recovery taximeter")
                val taximeter = recoverTaximeter()
                if (taximeter != null) {
                    Log.d(
                        "RideManager",
                        "initialize: [CURRENT_TAXIMETER] isInProgress:${taximeter.isInProgress()} currentRide=$currentRide"
                    )
                    if (taximeter.isInProgress()) {
                        ride = taximeter
                    } else {
                        val currentKey = if (taximeter.isTaximeter()) "currentTaximeterRide" else "currentRide"
                        RideStore.instance().removeLocalKey(currentKey)
                        taximeter.removeLocal(currentKey)
                        ride = null
                    }
                }
            }
            // This can set currentRide back to null even when a ride was recovered, dropping a
            // ride that does not qualify.
            currentRide = ride
        }

        if (nextRides.isEmpty()) {
            nextRides = ArrayList(loadPendingRides()) //init next rides
        }
        if (nextRides.isNotEmpty()) {
            // Rides for which isRideRelevant is true are removed from the store and the list. The
            // rest are saved with their current status id.
            nextRides = ArrayList(nextRides.filter {
                if (isRideRelevant(it)) {
                    RideStore.instance().removeRide(it.id)
                    false
                } else {
                    RideStore.instance().saveRide(RideStore.RideEntry(it.id, it.status.objectId))
                    true
                }
            }.toMutableList())
            updateNextRides(nextRides)
        }
        currentRide?.let {
            val key = if (it.isTaximeter()) "currentTaximeterRide" else "currentRide"
            setLocalRide(key, it.id, it.status.objectId)
            if (!it.isTaximeter() && it.isMultipleRide()) {
                processRelatedRides(it)
            }
        } ?: run {
            // With no current ride, callbacks are removed on the main thread.
            runOnMain { removeCallbacks() }
        }
        Log.d("RideManager", "initialize: currentRide=$currentRide nextRaces=${nextRides.size}")
    }

    suspend fun onNewRequest(
        rideId: String,
        location: Location,
        addressA: String,
        addressB: String,
        flagH: Boolean,
        flagI: Boolean,
        showRequest: () -> Unit,
    ): Int = withContext(Dispatchers.IO) {
        val target = ParseRide.get(rideId)
        val targetLoc = ParseGeoPoint(location.latitude, location.longitude)
        val targetPoint = target?.addressOriginPoint
        val inRange = checkRange(
            targetLoc, targetPoint, addressA, addressB
        )
        val price = if (target?.estimatedPrice.isNullOrBlank()) -1.0 else target?.estimatedPrice?.toDouble() ?: 0.0
        val mayCroutinue = processNewRequest(rideId, flagH, inRange, price).also {
            //do it before skip
            DriverLog.updateRidesStatus(DriverLog.Status2.ARRIVED, rideId)
            LogManager.log(
                "ride", mapOf(
                    "status" to "received"
                )
            )
        }
        // On skip, the status from processNewRequest replaces the ARRIVED entry.
        if (mayCroutinue.skip) {
            DriverLog.updateRidesStatus(mayCroutinue.status, rideId)
        } else {
            // Marked shown even if the ride is not a NewRequest.
            if (flagI) RideStore.instance().markRideShown(rideId)
            Log.d("RideManager", "onNewRequest: ride $target")
            target?.let {
                if (it.status is ParseRide.Status.NewRequest) {
                    DriverLog.updateRidesStatus(DriverLog.Status2.ARRIVED_SHOWED, rideId)
                    currentRequest = it
                    LogManager.log(
                        "ride", mapOf(
                            "status" to "received_displayed"
                        )
                    )
                    showRequest()
                }
            }
        }
        Log.d(
            "RideManager",
            "onNewRequest: skip=${mayCroutinue.skip} currentRide=${currentRide?.id} currentRequest=${currentRequest?.id} "
        )
    }

    suspend fun onMultipleRidesRequest(
        rideId: String,
        flagH: Boolean,
        showRequest: () -> Unit,
    ): Int = withContext(Dispatchers.IO) {
        val target = ParseRide.get(rideId)
        val price = if (target?.estimatedPrice.isNullOrBlank()) -1.0 else target?.estimatedPrice?.toDouble() ?: 0.0
        // The range check is not applied here; inRange is always true.
        val mayCroutinue = processNewRequest(rideId, flagH, true, price)
        if (!mayCroutinue.skip) {
            //ARRIVED_SHOWED
            val list = mutableListOf<String>(rideId).apply {
                currentRequest = target
                currentRequest?.relatedRides?.map { it.id }?.let { addAll(it) }
            }
            DriverLog.updateRidesStatus(
                DriverLog.Status2.ARRIVED_SHOWED,
                *list.toTypedArray()
            )
            Log.d("RideManager", "currentRequest: ${currentRequest?.id}")
            showRequest()
        }
        Log.d(
            "RideManager",
            "onNewRequest: skip=${mayCroutinue.skip} currentRide=${currentRide?.id} currentRequest=${currentRequest?.id} "
        )
    }
}
