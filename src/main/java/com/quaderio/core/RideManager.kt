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
        handler?.postDelayed(scheduleRunnable(), 60000.toLong())//runs scheduleRunnable after 60 seconds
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
                val ride =  if(rideId != null) rideId else { currentRide?.id }

                val points = AppRoomDatabase.get().trackDAO().getAllPoints(ride)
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
                ParseCloud.callFunction<Any>( "createRideTrack", mapOf("rideId" to ride, "trackDriver" to tracks.toString(), "isOfflineRide" to isOfflineRide ))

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
                "latDestiny" to currentRide?.estimatedDestiny?.latitude?.toFloat(),
                "lngDestiny" to currentRide?.estimatedDestiny?.longitude?.toFloat(),
                "paymentMethodId" to currentRide?.paymentMethod?.objectId,
                "serviceId" to currentRide?.service?.objectId
            )

            // Only use the city when the ride has one with a non-blank id
            if (currentRide?.cityObject != null && !currentRide?.cityObject?.objectId.isNullOrBlank()) {
                // Add cityId to function arguments
                params["cityId"] = currentRide?.cityObject?.objectId
            }


            // Unlike fareEstimateNew, this uses estimatedDestiny and sends cityId only when the
            // ride has one.
            return ParseCloud.callFunction<HashMap<*, *>>("fareEstimateOffline", params )

        }

    }



}
