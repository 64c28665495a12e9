package com.quaderio.core

import android.os.Handler
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.parse.ParseCloud
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import com.google.maps.android.SphericalUtil
import com.quaderio.data.Service
import com.quaderio.data.db.models.Track
import com.quaderio.data.get
import com.quaderio.data.getAllRidesInProgress
import com.quaderio.data.getLastRideInProgress
import com.quaderio.utils.LogManager
import com.quaderio.utils.runOnMainThread
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object RideManager {

    var currentRide: ParseRide? = null

    object ScheduleCheckAction : () -> Unit {
        override fun invoke() {
            schedulePost()
        }

    }

    var handler: Handler? = null

    private fun schedulePost() {
        if(handler == null){
            // Handler() binds to the calling thread's Looper, so the first schedulePost call must
            // run on a Looper thread.
            handler = Handler()
        }
        handler?.postDelayed(scheduleRunnable(), 60000L)//runs scheduleRunnable after 60 seconds
    }


    class SaveTrackingLogTask(
        private val isOfflineRide: Boolean,
        private val rideId: String?
    ) {
        suspend operator fun invoke(executor: CoroutineScope): ParseRide.SaveResult {
            return try {

                Log.d("RideManager", "saveTrackingLog:  isOfflineRide:" + isOfflineRide)
                // An explicit rideId takes precedence over currentRide; if both are null, null is
                // passed to getAllPoints.
                val trackedRideId =  if(rideId != null) rideId else { currentRide?.id }

                val points = AppRoomDatabase.get().trackDAO().getAllPoints(trackedRideId)
                val tracks = JSONArray()

                // Points are split by trackId: "track1" becomes routeToClient and "track2" becomes
                // routeWithClient. Points with any other trackId are dropped.
                val tracksFromClient = ArrayList(points.filter {
                    it.trackId == "track1"
                })
                val tracksWithClient = ArrayList(points.filter {
                    it.trackId == "track2"
                })

                val polyLinePointsFromClient = tracksFromClient.map { LatLng(it.lat, it.lon) }
                val polyLinePointsWithClient = tracksWithClient.map { LatLng(it.lat, it.lon) }

                // An empty segment adds no entry, so with no matching points the call still sends
                // "[]".
                if (polyLinePointsFromClient.isNotEmpty()) {
                    val track = JSONObject()
                    track.put("type", "routeToClient")
                    // createdAt comes from the first point in the order the DAO returns, so that
                    // order decides the segment's timestamp.
                    track.put("createdAt", tracksFromClient[0].createdAt)
                    track.put("polyline", PolyUtil.encode(polyLinePointsFromClient))
                    tracks.put(track)
                }

                if (polyLinePointsWithClient.isNotEmpty()) {
                    val track = JSONObject()
                    track.put("type", "routeWithClient")
                    track.put("createdAt", tracksWithClient[0].createdAt)
                    track.put("polyline", PolyUtil.encode(polyLinePointsWithClient))
                    tracks.put(track)
                }


                // The tracks are sent as a JSON string, not as an array, and the function's result
                // is not read.
                ParseCloud.callFunction<Any>( "createRideTrack", mapOf("rideId" to trackedRideId, "trackDriver" to tracks.toString(), "isOfflineRide" to isOfflineRide ))

                return ParseRide.SaveResult.SUCCESS
            } catch (e: Exception) {
                Log.d("RideManager", "saveTrackingLog ERROR:" + e.message)
                e.printStackTrace()
                return ParseRide.SaveResult.ERROR
            }
        }

    }


    class FareEstimateNewTask {

        suspend operator fun invoke(executor: CoroutineScope): HashMap<*, *>? {

            // Exceptions are not caught here, and a null currentRide sends null for every
            // argument.
            return ParseCloud.callFunction<HashMap<*, *>>("fareEstimateNew", mutableMapOf(
                "lat1" to currentRide?.addressOriginPoint?.latitude?.toFloat(),
                "lng1" to currentRide?.addressOriginPoint?.longitude?.toFloat(),
                "lat2" to currentRide?.destinationPoint?.latitude?.toFloat(),
                "lng2" to currentRide?.destinationPoint?.longitude?.toFloat(),
                "clienteId" to currentRide?.client?.objectId,
                "mathodPaymentID" to currentRide?.paymentMethod?.objectId
            ) )

        }

    }

    class FareEstimateOfflineTask {

        suspend operator fun invoke(executor: CoroutineScope): HashMap<*, *>? {

            val params = mutableMapOf<String, Any?>(
                "latOrigin" to currentRide?.addressOriginPoint?.latitude?.toFloat(),
                "lngOrigin" to currentRide?.addressOriginPoint?.longitude?.toFloat(),
                "latDestiny" to currentRide?.destinationPoint?.latitude?.toFloat(),
                "lngDestiny" to currentRide?.destinationPoint?.longitude?.toFloat(),
                "paymentMethodId" to currentRide?.paymentMethod?.objectId,
                "serviceId" to currentRide?.service?.objectId
            )

            // Only use the city when the ride has one with a non-blank id
            if (currentRide?.cityObject != null && !currentRide?.cityObject?.objectId.isNullOrBlank()) {
                // Add cityId to function arguments
                params["cityId"] = currentRide?.cityObject?.objectId
            }


            // Unlike fareEstimateNew, this sends cityId only when the ride has one.
            return ParseCloud.callFunction<HashMap<*, *>>("fareEstimateOffline", params )

        }

    }

    /** The final price of a ride (calculatePriceNew, or PriceCalculator offline). */
    data class RidePaymentInfo(
        val preco_corrida: Double?,
        val desconto_promocao: Double,
        val credito_indicacao: Double,
        val taxa: Double?,
        val tempo: Double?,
        val valor_final: Double?,
        val paymentMethodId: Int?,
        val paidByCredit: Double?,
        val tollValue: Double?,
        val appFee: Double,
        // the fare's distance and time parts (the reply's distanceValue and timeValue), null when it has none
        val extraKm: Double? = null,
        val extraMin: Double? = null
    ) {
        // paymentMethodId holds the label (string resource) of the ride's payment method
        val paymentMethod get() = paymentMethodId
        val price get() = preco_corrida
        val discount: Double? get() = desconto_promocao
        val fare get() = taxa
        val total get() = valor_final
        val totalValue get() = valor_final ?: 0.0
        val extraValue get() = tollValue
        val additionalValue get() = tollValue ?: 0.0
        val balanceValue get() = paidByCredit
        val adjustmentValue get() = credito_indicacao
        // The fare is its base plus its distance and time parts; the price reply has no proof or
        // financial status.
        val base get() = preco_corrida?.minus(distanceValue + timeValue)
        val baseValue get() = base ?: 0.0
        val distanceValue get() = extraKm ?: 0.0
        val timeValue get() = extraMin ?: 0.0
        val paymentMethodProof: String? get() = null
        val financialStatus: String? get() = null
    }

    /** Result of the checks on a pushed request: skip it, and the status logged for it. */
    class RequestCheck(val skip: Boolean, val status: DriverLog.Status)

    var currentRequest: ParseRide? = null
    private var nextRides = ArrayList<ParseRide>()
    private var failCount = 0
    private val scheduleCheck = Runnable { ScheduleCheckAction() }

    fun hasCurrentRide() = currentRide != null
    fun nextRides(): List<ParseRide> = nextRides
    fun setNextRides(rides: ArrayList<ParseRide>) { nextRides = rides }
    fun getFailCount() = failCount
    fun setFailCount(count: Int) { failCount = count }
    fun scheduleRunnable(): Runnable = scheduleCheck
    fun removeCallbacks() = RemoveCallbacksAction()

    /** Recovers the ride in progress (and the next rides) when none is held; returns this. */
    suspend fun load(): RideManager = apply { initialize() }

    /** As load, then the current ride is read again from the server. */
    suspend fun refreshRide(): RideManager = load().apply { currentRide?.fetch() }

    /** Metres of a tracked route. */
    fun calculateBoardingDistance(route: List<Track>): Double = SphericalUtil.computeLength(route.map { LatLng(it.lat, it.lon) })

    /** Metres run with the client in the current ride. */
    fun computeDistance() = calculateBoardingDistance(AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(currentRide?.id, "track2"))

    /** Metres from the driver's last fix to the pickup; null without either. */
    fun distance(): Number? = AppLocationManager.getLastLocation()?.let { loc ->
        currentRide?.addressOriginPoint?.distanceInKilometersTo(ParseGeoPoint(loc.latitude, loc.longitude))?.times(1000)
    }

    suspend fun fetchRoutePrices(): HashMap<*, *> = withContext(Dispatchers.IO) { FareEstimateNewTask()(this)!! }

    suspend fun fetchOfflinePrice(): HashMap<*, *> = withContext(Dispatchers.IO) { FareEstimateOfflineTask()(this)!! }

    suspend fun loadPaymentInfo(): RidePaymentInfo = withContext(Dispatchers.IO) { fetchPaymentInfo() }

    fun setLocalRide(key: String, id: String?, statusId: String?, active: Boolean = true) =
        LocalStore.getInstance().setRide(key, LocalStore.RideEntry(id, statusId, active, currentRide?.isMultipleRide == true))

    /** Stores the current ride's id and status under its local key ("active" false stops its tracking). */
    fun setRideActive(active: Boolean) {
        currentRide?.let { setLocalRide(if (it.isTaximeter) "currentTaximeterRide" else "currentRide", it.id, it.status.objectId, active) }
    }

    fun syncRideState() = setRideActive(true)

    /** Moves the current ride to its next status and saves it; a start that is not saved stays LocalStarted. */
    suspend fun saveNextStatus(): ParseRide.SaveResult {
        val ride = currentRide ?: return ParseRide.SaveResult.INVALID_RIDE
        ride.status = when (ride.status) {
            is ParseRide.Status.Accepted, is ParseRide.Status.ConfirmWaitingClient -> ParseRide.Status.WaitingClient()
            is ParseRide.Status.WaitingClient, is ParseRide.Status.LocalStarted -> ParseRide.Status.Started()
            is ParseRide.Status.Started -> if (ride.isDelivery) ParseRide.Status.Delivered() else ParseRide.Status.ConfirmPriceLocal()
            is ParseRide.Status.Delivered -> ParseRide.Status.ConfirmPriceLocal()
            is ParseRide.Status.ConfirmPriceLocal -> ParseRide.Status.Completed()
            else -> ride.status
        }
        val result = ride.save()
        if (result != ParseRide.SaveResult.SUCCESS && ride.status is ParseRide.Status.Started) ride.status = ParseRide.Status.LocalStarted()
        syncRideState()
        return result
    }

    /**
     * Ends the current ride: its track is sent and its local key dropped; a related or queued ride
     * still in progress becomes current, else the driver is free again.
     */
    suspend fun finishRide(): Boolean = withContext(Dispatchers.IO) {
        val ride = currentRide ?: return@withContext false
        SaveTrackingLogTask(ride.isTaximeter, ride.id)(this)
        val key = if (ride.isTaximeter) "currentTaximeterRide" else "currentRide"
        LocalStore.getInstance().removeLocalKey(key)
        ride.removeLocal(key)
        currentRide = (ride.relatedRides + nextRides).firstNotNullOfOrNull { next ->
            ParseRide.get(next.id)?.takeIf { it.id != ride.id && it.isInProgress }
        }
        currentRide?.let { next -> nextRides.removeAll { it.id == next.id }; LocalStore.getInstance().removeRide(next.id) }
        updateNextRides(nextRides)
        syncRideState()
        if (currentRide == null) {
            ParseDriver.setState(ParseDriver.DriverState.Idle())
            ParseDriver.save()
        }
        true
    }

    /** The driver canceled the ride (on the cancel page); it is ended here. */
    suspend fun cancelRide(): ParseRide.SaveResult =
        if (finishRide()) ParseRide.SaveResult.SUCCESS else ParseRide.SaveResult.INVALID_RIDE

    /** Takes a ride in progress of this driver (ride detail screen) as the current ride. */
    suspend fun recoverRide(parseRide: ParseRide): Boolean {
        currentRide = ParseRide.get(parseRide.id)?.takeIf { it.isInProgress && it.driver?.objectId == ParseDriver.driverId() } ?: return false
        syncRideState()
        return true
    }

    /** Starts a taximeter ride (CorridaOffline) from the driver's last fix. */
    suspend fun saveRide(paymentMethod: ParseRide.RidePaymentMethod, service: Service, clientInfo: JSONObject) = withContext(Dispatchers.IO) {
        val ride = ParseObject("CorridaOffline")
        ride.put("taxista", ParseDriver.parseObject)
        ride.put("metodo_pagamento", paymentMethod.parseObject)
        ride.put("servico", service)
        ride.put("clientInfo", clientInfo)
        AppLocationManager.getLastLocation()?.let { ride.put("origem", ParseGeoPoint(it.latitude, it.longitude)) }
        currentRide = ParseRide(ride).apply { status = ParseRide.Status.Started() }
        ride.save()
        syncRideState()
    }

    /** Drops the taximeter ride that could not be started. */
    fun clearRide() {
        LocalStore.getInstance().removeLocalKey("currentTaximeterRide")
        currentRide = null
    }

    /** Completes the taximeter ride with its payment value, then ends it. */
    suspend fun finish() {
        val ride = currentRide ?: return
        ride.status = ParseRide.Status.Completed()
        if (ride.save() != ParseRide.SaveResult.SUCCESS) throw Exception("ride not saved")
        finishRide()
    }

    /** The request's countdown ran out without an answer. */
    fun onRideRequestTimeout() {
        currentRequest?.let { DriverLog.updateRidesStatus(DriverLog.Status.EXPIRED, it.id) }
        currentRequest = null
    }

    /**
     * Push: the client canceled rideId. The current ride is saved canceled and ended
     * (isSecondRide false); a queued ride is dropped (isSecondRide true).
     */
    fun handleRideCancellation(rideId: String, callback: (isSecondRide: Boolean, message: String) -> Unit) = runBlocking(Dispatchers.IO) {
        // The push may start the process: then the driver is loaded and the ride known by its local key.
        if (ParseDriver.driverId().isEmpty()) ParseDriver.fetch()
        if (currentRide == null && rideId == LocalStore.getInstance().getRide("currentRide")?.rideId) currentRide = ParseRide.get(rideId)
        if (rideId == currentRide?.id) {
            handleRideCancellation(AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(rideId, "track1"))
            callback(false, "")
        } else {
            removeRide(rideId, callback)
        }
    }

    private suspend fun recoverCurrentRide(): ParseRide? =
        LocalStore.getInstance().getRide("currentRide")?.rideId?.let { ParseRide.get(it) }
            ?: ParseRide.getLastRideInProgress()?.let { ParseRide.get(it) }

    private suspend fun recoverTaximeter(): ParseRide? =
        LocalStore.getInstance().getRide("currentTaximeterRide")?.rideId?.let { ParseRide.getTaximeter(it) }

    /** This driver's other rides in progress; offline, the ones kept on the device. */
    private suspend fun loadPendingRides(): Collection<ParseRide> =
        try { ParseRide.getAllRidesInProgress(false)?.filter { it.id != currentRide?.id } } catch (e: Exception) { null }
            ?: ParseRide.getAllLocal(NEXT_RIDES_KEY)

    private fun isRideRelevant(ride: ParseRide) = ride.isInProgress && ride.driver?.objectId == ParseDriver.driverId()

    fun updateNextRides(rides: List<ParseRide>) {
        ParseObject.unpinAll(NEXT_RIDES_KEY)
        ParseObject.pinAll(NEXT_RIDES_KEY, rides.map { it.parseObject })
    }

    private fun processRelatedRides(ride: ParseRide) = ride.relatedRides.forEach {
        LocalStore.getInstance().saveRide(LocalStore.RideEntry(it.id, it.status.objectId, isMultiRide = true))
    }

    /** In range: within the config's search radius (km) of the driver; no fix, the pushed distance; no radius, no limit. */
    private fun checkRange(driver: ParseGeoPoint?, pickup: ParseGeoPoint?, durationRide: String?, distanceRide: String?): Boolean {
        val radius = AppConfigManager.requireConfig().radiusDistance ?: 0.0
        val km = if (driver != null && pickup != null) driver.distanceInKilometersTo(pickup) else distanceRide?.toDoubleOrNull()
        return radius <= 0 || km == null || km <= radius
    }

    /** A forced ride skips the range and earlier-rejection checks. */
    private suspend fun processNewRequest(rideId: String, force: Boolean, inRange: Boolean, price: Double): RequestCheck {
        val status = when {
            rideId == currentRide?.id -> DriverLog.Status.RIDE_EQUALS_CURRENT
            rideId == currentRequest?.id -> DriverLog.Status.REQUEST_IS_EQUALS
            currentRide?.isTaximeter == true -> DriverLog.Status.TAXIMETER_IN_PROGRESS
            nextRides.isNotEmpty() -> DriverLog.Status.HAS_SECOND_RIDE
            force -> DriverLog.Status.NONE
            !inRange -> DriverLog.Status.ARRIVED_DISTANT
            DriverLog.rideWasRejectedBefore(rideId, price) -> DriverLog.Status.RIDE_WAS_REJECTED
            else -> DriverLog.Status.NONE
        }
        return RequestCheck(status != DriverLog.Status.NONE, status)
    }

    private const val NEXT_RIDES_KEY = "NEXT_RIDES_KEY"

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
                    "initialize: isInProgress:${it.isInProgress} currentRide=$currentRide"
                )
                // A recovered ride is kept only if it is still in progress and its driver's
                // objectId matches the current driver.
                if (it.isInProgress && it.driver?.objectId == ParseDriver.driverId()) {
                    ride = it
                } else {
                    // fall back to a related ride this driver is still running
                    ride = if (it.isMultipleRide) {
                        it.relatedRides.firstOrNull { related ->
                            related.isInProgress && related.driver?.objectId == ParseDriver.driverId()
                        }
                    } else null
                    // Neither the ride nor any related ride belongs to this driver, so its local
                    // keys are cleared from both LocalStore and the ride itself.
                    if (ride == null) {
                        val currentKey = if (it.isTaximeter) "currentTaximeterRide" else "currentRide"
                        LocalStore.getInstance().apply {
                            removeLocalKey(currentKey)
                            removeRide(it.id)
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
                        "initialize: [CURRENT_TAXIMETER] isInProgress:${taximeter.isInProgress} currentRide=$currentRide"
                    )
                    if (taximeter.isInProgress) {
                        ride = taximeter
                    } else {
                        val currentKey = if (taximeter.isTaximeter) "currentTaximeterRide" else "currentRide"
                        LocalStore.getInstance().removeLocalKey(currentKey)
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
            // Rides no longer relevant (ended, or not this driver's) are removed from the store and
            // the list. The rest are saved with their current status id.
            nextRides = ArrayList(nextRides.filter {
                if (!isRideRelevant(it)) {
                    LocalStore.getInstance().removeRide(it.id)
                    false
                } else {
                    LocalStore.getInstance().saveRide(LocalStore.RideEntry(it.id, it.status.objectId))
                    true
                }
            }.toMutableList())
            updateNextRides(nextRides)
        }
        currentRide?.let {
            val key = if (it.isTaximeter) "currentTaximeterRide" else "currentRide"
            setLocalRide(key, it.id, it.status.objectId)
            if (!it.isTaximeter && it.isMultipleRide) {
                processRelatedRides(it)
            }
        } ?: run {
            // With no current ride, callbacks are removed on the main thread.
            runOnMainThread { removeCallbacks() }
        }
        Log.d("RideManager", "initialize: currentRide=$currentRide nextRaces=${nextRides.size}")
    }

    /** Push service form (its worker thread waits). */
    fun onNewRequest(
        rideId: String,
        rideDuration: String?,
        rideDistance: String?,
        specificDestination: Boolean,
        forceDriverRide: Boolean,
        showRequest: () -> Unit,
    ): Int = runBlocking(Dispatchers.IO) {
        val target = ParseRide.get(rideId)
        val targetLoc = AppLocationManager.getLastLocation()?.let { ParseGeoPoint(it.latitude, it.longitude) }
        val targetPoint = target?.addressOriginPoint
        val inRange = checkRange(
            targetLoc, targetPoint, rideDuration, rideDistance
        )
        val price = if (target?.estimatedPrice.isNullOrBlank()) -1.0 else target?.estimatedPrice?.toDouble() ?: 0.0
        val requestCheck = processNewRequest(rideId, forceDriverRide, inRange, price).also {
            //do it before skip
            DriverLog.updateRidesStatus(DriverLog.Status.ARRIVED, rideId)
            LogManager.log(
                "ride", mapOf(
                    "status" to "received"
                )
            )
        }
        // On skip, the status from processNewRequest replaces the ARRIVED entry.
        if (requestCheck.skip) {
            DriverLog.updateRidesStatus(requestCheck.status, rideId)
        } else {
            // Marked shown even if the ride is not a NewRequest.
            if (specificDestination) LocalStore.getInstance().markRideShown(rideId)
            Log.d("RideManager", "onNewRequest: ride $target")
            target?.let {
                if (it.status is ParseRide.Status.NewRequest) {
                    DriverLog.updateRidesStatus(DriverLog.Status.ARRIVED_SHOWED, rideId)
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
            "onNewRequest: skip=${requestCheck.skip} currentRide=${currentRide?.id} currentRequest=${currentRequest?.id} "
        )
    }

    fun onMultipleRidesRequest(
        rideId: String,
        forceDriverRide: Boolean,
        showRequest: () -> Unit,
    ): Int = runBlocking(Dispatchers.IO) {
        val target = ParseRide.get(rideId)
        val price = if (target?.estimatedPrice.isNullOrBlank()) -1.0 else target?.estimatedPrice?.toDouble() ?: 0.0
        // The range check is not applied here; inRange is always true.
        val requestCheck = processNewRequest(rideId, forceDriverRide, true, price)
        if (!requestCheck.skip) {
            //ARRIVED_SHOWED
            val list = mutableListOf<String>(rideId).apply {
                currentRequest = target
                currentRequest?.relatedRides?.map { it.id }?.let { addAll(it) }
            }
            DriverLog.updateRidesStatus(
                DriverLog.Status.ARRIVED_SHOWED,
                *list.toTypedArray()
            )
            Log.d("RideManager", "currentRequest: ${currentRequest?.id}")
            showRequest()
        }
        Log.d(
            "RideManager",
            "onNewRequest: skip=${requestCheck.skip} currentRide=${currentRide?.id} currentRequest=${currentRequest?.id} "
        )
    }
}
