package com.quaderio.utils

import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.util.Log

/**
 * Single-variance filter over lat/lng; metersPerSecond is overwritten by every process call.
 */
class KalmanFilter(private var metersPerSecond: Float) {

    enum class Result {
        VALID, INVALID, RESET
    }

    companion object{
        const val TAG = "KalmanFilter"
    }

    /**
     * Same millisecond elapsed-realtime clock as getLocationTime, so locAge is time since
     * construction.
     */
    private var runStartTimeInMillis: Long = SystemClock.elapsedRealtimeNanos() / 1000000

    private var lat = 0.0

    private var lng = 0.0

    /**
     * A negative value marks the filter as uninitialised; the first fix seeds position and
     * variance.
     */
    private var variance = -1f

    private var currentSpeed = 0f
    private var consecutiveRejectCount = 0

    private var lastUpdateTime: Long = 0
    /**
     * Keeps accuracy squared positive so the gain never becomes zero divided by zero.
     */
    private val minAccuracy = 1f

    private var predictedLocation: Location? = null

    private fun filter(location: Location): Result {
        val locTime = getLocationTime(location)
        val locAge = locTime - runStartTimeInMillis
        val defaultMetersPerSecond = 3f // about 11 km/h
        val filteredLocation = Location("")
        // Zero speed means none is known yet, so the 3 m/s guess drives the variance growth.
        val speed = if (currentSpeed == 0f) {
            defaultMetersPerSecond // let's make an educated guess about the user's speed
        } else {
            currentSpeed // use current speed to predict
        }

        process(
            location.latitude,
            location.longitude,
            location.accuracy,
            locAge,
            speed
        )

        filteredLocation.latitude = lat
        filteredLocation.longitude = lng
        filteredLocation.accuracy = location.accuracy
        filteredLocation.speed = location.speed
        filteredLocation.elapsedRealtimeNanos = location.elapsedRealtimeNanos

        // The state has already absorbed this fix even when it is rejected below.
        val distance: Float = filteredLocation.distanceTo(location) // meters
        if (distance > 60) {
            // too far away
            Log.d(
                TAG,
                "Kalman Filter detects mal GPS, we should probably remove this from track"
            )
            consecutiveRejectCount++ // We might reset if many consecutive fixes are rejected
            if (consecutiveRejectCount > 3) {
                return Result.RESET
            }
            return Result.INVALID
        } else {
            consecutiveRejectCount = 0
        }

        // good, let's add this point to the trail
        predictedLocation = filteredLocation
        currentSpeed =
            if (!location.speed.isNaN())
                location.speed
            else
                defaultMetersPerSecond

        Log.d(TAG, "onLocationResult: ${predictedLocation.toString()} time:${lastUpdateTime}")

        Log.d(TAG, "Location quality is good enough.")
        return Result.VALID
    }

    private fun getLocationAge(location: Location): Long {
        val currentTimeInMilli: Long = SystemClock.elapsedRealtimeNanos() / 1000000
        return currentTimeInMilli - getLocationTime(location)
    }

    private fun getLocationTime(location: Location): Long {
        return location.elapsedRealtimeNanos / 1000000
    }


    private fun process(
        latMeasurement: Double,
        lngMeasurement: Double,
        measuredAccuracy: Float,
        timeStampInMilliseconds: Long,
        speed: Float
    ) {
        metersPerSecond = speed
        var accuracy = measuredAccuracy
        if (accuracy < minAccuracy) {
            accuracy = minAccuracy
        }
        if (variance < 0) {
            // if variance < 0, object is unitialised, so initialise with current values
            lastUpdateTime = timeStampInMilliseconds
            lat = latMeasurement
            lng = lngMeasurement
            variance = accuracy * accuracy
        } else {
            // else apply Kalman filter methodology
            val timeIncMilliseconds: Long = timeStampInMilliseconds - lastUpdateTime
            // A timestamp equal to or earlier than the last one leaves the variance unchanged.
            if (timeIncMilliseconds > 0) {
                // time has moved on, so the uncertainty in the current position increases
                variance += timeIncMilliseconds * speed * speed / 1000
                lastUpdateTime = timeStampInMilliseconds
                // TO DO: USE VELOCITY INFORMATION HERE TO GET A BETTER ESTIMATE OF CURRENT POSITION
            }

            // Kalman gain matrix K = Covarariance * Inverse(Covariance + MeasurementVariance)
            // NB: because K is dimensionless, it doesn't matter that variance has different units to lat and lng
            val k: Float = variance / (variance + accuracy * accuracy)
            // apply K
            lat += k * (latMeasurement - lat)
            lng += k * (lngMeasurement - lng)
            // new Covarariance  matrix is (IdentityMatrix - K) * Covarariance
            variance *= (1 - k)
        }
        Log.d(TAG, "variance:$variance")
    }



   fun filterLocation(location: Location): Result {

        // Fixes older than 7 seconds are dropped before any other check.
        if (getLocationAge(location) > 7 * 1000) {
            Log.d(TAG, "Location is old")
            return Result.INVALID
        }

       // Mock locations bypass the accuracy limits and go straight to the filter.
       if(!isMockLocation(location)){
           if (location.accuracy <= 0) {
               Log.d(TAG, "Latitude  and longitude values are invalid.")
               return Result.INVALID
           }

           //Location accuracy is got in meters.
           if (location.accuracy > 1000) {
               Log.d(TAG, "Accuracy is too low.")
               return Result.INVALID
           }
       }

        return filter(location)
    }

    /**
     * Consumes the prediction: a second call returns null until the next VALID fix.
     */
    fun getPredictedLocation(): Location? {
        val prediction = predictedLocation
        predictedLocation = null
        return prediction
    }

    fun isMockLocation(location: Location): Boolean {
        // isMock replaces isFromMockProvider from API 31.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else location.isFromMockProvider
    }
}
