/*
 * Singleton LocationListener. getManager registers it once for GPS updates, and every fix then
 * passes through the filter. A mock fix only tells observers that a mock was detected. A valid fix
 * replaces the cached last location and reaches every observer as a LocationInfo built from the
 * filter's predicted location. A RESET result swaps in a new filter. Observers sit in a
 * copy-on-write set, so adding or removing one during a callback does not disturb the delivery in
 * progress.
 */
package com.quaderio.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.quaderio.utils.KalmanFilter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The device's position: GPS fixes from android's LocationManager, smoothed by KalmanFilter, handed to
 * the observers; mock fixes are reported instead of handed on.
 */
object AppLocationManager : LocationListener {

    interface LocationUpdateObserver {
        fun onLocationChanged(location: LocationInfo)
        fun onMockLocationDetected()
    }

    /**
     * Copies the values when it is built, so later changes to the Location object do not reach it.
     */
    class LocationInfo(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        val accuracy = location.accuracy
        val speed = location.speed
        val bearing = location.bearing
        val altitude = location.altitude
        /**
         * Nanoseconds divided by 1,000,000 give milliseconds on the same clock as
         * SystemClock.elapsedRealtime, so wall-clock changes do not affect the age. For example, a
         * fix taken at 5,000,000,000 ns and read at 6,200 ms is 1,200 ms old.
         */
        private val fixTime = location.elapsedRealtimeNanos / 1_000_000

        /** Age of the fix in milliseconds. */
        fun getElapsedMillis() = SystemClock.elapsedRealtime() - fixTime
    }

    private val observers = CopyOnWriteArraySet<LocationUpdateObserver>()
    /**
     * Never cleared in place: a RESET result replaces it with a new instance.
     */
    private var filter = KalmanFilter(3f)
    private var lastLocation: LocationInfo? = null
    private var started = false

    fun getLastLocation() = lastLocation
    fun addObserver(observer: LocationUpdateObserver) { observers.add(observer) }
    fun removeObserver(observer: LocationUpdateObserver) { observers.remove(observer) }

    /** Starts the GPS updates once (the location permission must be granted). */
    @SuppressLint("MissingPermission")
    fun getManager(context: Context): AppLocationManager {
        // If permission is missing, started stays false, so a later call made after the permission
        // is granted tries again.
        if (!started) try {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
            started = true
        } catch (e: SecurityException) {
            Log.d("AppLocationManager", "getManager: no location permission")
        }
        return this
    }

    override fun onLocationChanged(location: Location) {
        // A mock fix returns early, so it neither reaches filterLocation nor changes lastLocation.
        if (filter.isMockLocation(location)) return observers.forEach { it.onMockLocationDetected() }
        when (filter.filterLocation(location)) {
            // If the filter has no predicted location, nothing is stored and no observer is
            // called.
            KalmanFilter.Result.VALID -> filter.getPredictedLocation()?.let { LocationInfo(it) }?.let { info ->
                lastLocation = info
                observers.forEach { it.onLocationChanged(info) }
            }
            // The fix that caused the reset is dropped; the next fix goes to a filter built with
            // the same 3f setting.
            KalmanFilter.Result.RESET -> filter = KalmanFilter(3f)
            KalmanFilter.Result.INVALID -> Unit
        }
    }

    // Abstract before API 30
    override fun onProviderEnabled(provider: String) = Unit
    override fun onProviderDisabled(provider: String) = Unit
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
}
