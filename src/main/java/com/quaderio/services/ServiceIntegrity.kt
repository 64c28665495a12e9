/*
 * Runs as a WorkManager job on the IO dispatcher. It uploads the last known location through
 * ParseDriver, and when that fix is more than five minutes old and the network is up, it asks the
 * GPS provider to drop its aiding data and re-inject XTRA and time data. A missing location still
 * counts as success, while any thrown error asks WorkManager to retry.
 */
package com.quaderio.services

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.quaderio.core.AppLocationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceIntegrity(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val LOG_TAG = "ServiceIntegrity"
    }

    /**
     * The results of the three commands are not checked. Any exception is logged and swallowed, so
     * a failed reset never changes the worker's result.
     */
    private fun resetGps() {
        try {
            (applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.apply {
                sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", null)
                sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", Bundle())
                sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", Bundle())
            }
            Log.d(LOG_TAG, "resetGps: Success!")
        } catch (ex: Exception) {
            Log.d(LOG_TAG, "resetGps: Fail! Message:${ex.message}")
            ex.printStackTrace()
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Log.d(LOG_TAG, "doWork:")

            val lastLocation = AppLocationManager.getLastLocation()
            if (lastLocation != null) {
                val isConnected = CapabilityManager.get(applicationContext).isNetworkConnected
                Log.d(LOG_TAG, "doWork: last location->$lastLocation connection:${isConnected.toString()}")

                // The location is uploaded before the staleness check, so even a stale fix is
                // still sent.
                ParseDriver.saveLocation(lastLocation)

                // 300000 ms is five minutes. For example, a fix 301000 ms old with a connection
                // triggers a reset, but the same fix with no connection does not.
                if (lastLocation.getElapsedMillis() > 300000L && isConnected) { // If gps is not updated for 5 mins, try to reset it
                    resetGps()
                }
                Log.d(LOG_TAG, "doWork: Success!")
            } else {
                Log.d(LOG_TAG, "doWork: last location is null")
            }
            Result.success()
        } catch (error: Throwable) {
            Log.d(LOG_TAG, "doWork: Fail Message:${error.message}")
            // Any failure, including one from saveLocation, returns retry, so WorkManager
            // reschedules the job instead of marking it failed.
            Result.retry()
        }
    }
}
