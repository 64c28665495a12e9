/*
 * Runs as a foreground Android service that turns each location update into stored track points
 * and real-time messages for the driver's rides, and that shows notifications for received chat
 * messages. onCreate shows the foreground notification and subscribes to chat and capability
 * events only when the driver is online. It always subscribes to location updates, replaces the
 * periodic integrity work and registers a local receiver for ride status broadcasts, and onDestroy
 * undoes this. onLocationChanged saves the driver location, then reads the current ride, the ride
 * list and the taximeter ride from LocalStore, writing Track rows on the IO dispatcher and
 * publishing JSON through realTimeSend.
 */
package com.quaderio.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.AppLocationManager.LocationInfo
import com.quaderio.core.AppNotificationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ChatManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.utils.TimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class ForegroundService : Service(),
    ChatManager.ChatMessageListener,
    AppLocationManager.LocationUpdateObserver,
    CapabilityManager.CapabilityObserver,
    CoroutineScope {

    private var locationManager: AppLocationManager? = null

    companion object {
        private const val TAG = "ForegroundService"
        /**
         * Id passed to startForeground for the persistent availability notification.
         */
        private const val SERVICE_NOTIFICATION_ID = 101
        /**
         * onCreate cancels all work with this tag before enqueueing a fresh request, so restarting
         * the service replaces the periodic request instead of adding another.
         */
        private const val SERVICE_INTEGRITY_WORK_TAG = "SERVICE_INTEGRITY_WORK_TAG"

        /**
         * Senders put "rideId" and "status" strings in the extras; the receiver forwards them as a
         * status payload.
         */
        const val ACTION_STATUS_RIDE = "ACTION_STATUS_RIDE"
    }

    private val job = Job()
    /**
     * A bare launch in this class runs on the main thread as a child of job.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Built once per service instance: it runs every 15 minutes, the WorkManager minimum period,
     * and retries with a linear backoff starting at 10 seconds.
     */
    private val serviceIntegrityWorkRequest: WorkRequest = PeriodicWorkRequest.Builder(
        ServiceIntegrity::class.java,
        15,
        TimeUnit.MINUTES
    )
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .addTag(SERVICE_INTEGRITY_WORK_TAG)
        .build()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.d(TAG, "onBind: ")
        return null
    }

    /**
     * Accepted, WaitingClient and ConfirmWaitingClient give "track1", and every other status gives
     * "track2"; for example, an in-progress status that is not one of those three lands in
     * "track2".
     */
    private fun getTrackNameByStatus(status: Status) : String {
        return when (status) {
            is Status.Accepted, is Status.WaitingClient, is Status.ConfirmWaitingClient ->  "track1"
            else -> {
                "track2"
            }
        }
    }

   /**
    * Uses its own scope on the main dispatcher rather than the service job. It returns early when
    * real-time is disabled, otherwise requests a connection named after the driver id on the
    * alternative URL and publishes. Any exception is only logged, so callers never see a failure.
    */
   private fun realTimeSend(payload: JSONObject) = CoroutineScope(Dispatchers.Main).launch {
       Log.d(TAG, "realTimeSend:")
       try {
           if (!AppConfigManager.requireConfig().realTimeIsEnable) return@launch
           val realTimeService = RealTimeService.getInstance()
           realTimeService.requestConnection(hashMapOf(
               RealTimeService.SERVER_URL_KEY to AppConfigManager.requireConfig().urlRealTimeAlternative,
               RealTimeService.CONNECTION_NAME to "${ParseDriver.driverId()}-rubbex"
           )).publishMessage(payload)
       }catch (e : Exception){
           Log.d(TAG, "realTimeSend Fail message:" + e.message)
           e.printStackTrace()
       }
   }

    /**
     * Reads the last known location, not the update that triggered the call, so nothing is sent
     * while that is null; ride "abc" is routed as "abcrubbex".
     */
    private fun realtimeLocation(rideId: String){
        Log.d(TAG, "realtimeLocation send rideId:" + rideId)
        try {
            AppLocationManager.getLastLocation()?.let { location ->
                val payload = JSONObject()
                payload.put("type", "location")

                payload.put("lat", location.latitude)
                payload.put("lng", location.longitude)
                payload.put("rotation", location.bearing)
                payload.put("speed", location.speed)
                payload.put(RealTimeService.ROUTING_KEY, "${rideId}rubbex")

                realTimeSend(payload)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * The insert runs on the IO dispatcher in the service scope, so the caller returns before the
     * row is written; accuracy, speed and bearing are stored as strings.
     */
    private fun saveTrack(rideId: String, trackName: String,  actualTime : Long, location: LocationInfo) {
        launch(Dispatchers.IO) { AppRoomDatabase.get(this@ForegroundService).trackDAO().insert(
            Track(
                latitude = location.latitude,
                longitude = location.longitude,
                createdAt = actualTime,
                trackId = trackName,
                rideId = rideId,
                accuracy = location.accuracy.toString(),
                speed = location.speed.toString(),
                bearing = location.bearing.toString()
            )
        ) }
    }

    /**
     * Runs on the main dispatcher in the service scope, and errors are only printed so a failed
     * save never interrupts track saving.
     */
    private fun sendDriverLocation(location: LocationInfo) {
        launch {
            try {
                ParseDriver.saveLocation(location)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles only ACTION_STATUS_RIDE; the payload is built even without a rideId but is published
     * only when the id is present.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_STATUS_RIDE -> {
                    Log.d(TAG, "STATUS UPDATE!")
                    intent.extras?.let { arg ->
                        val idRide = arg.getString("rideId")
                        val payload = JSONObject()
                        payload.put("type", "status")
                        payload.put("status", arg.getString("status"))
                        payload.put(RealTimeService.ROUTING_KEY, "${idRide}rubbex")

                        idRide?.let { id ->
                            Log.d(TAG, "broadcastReceiver send status update idRide:$id payload:$payload")
                            realTimeSend(payload)
                        }
                    }
                }
            }
        }
    }

    /**
     * The driver location is saved first, whatever happens next; if the UTC time cannot be
     * produced, no tracks are saved and nothing is published.
     */
    override fun onLocationChanged(location: LocationInfo) {
        Log.d(TAG, "onLocationChanged: ")

        sendDriverLocation(location)

        val actualTime = TimeUtils.utcTime(Date())
        Log.d(TAG, "onLocationChanged actualTime:" + actualTime)

        actualTime?.let { time ->
            try {
                // The current ride is skipped once it is ConfirmPriceLocal or Completed; otherwise
                // its location is both published and stored.
                LocalStore.getInstance().getRide("currentRide")?.let { ride ->

                    if(ride.status is Status.ConfirmPriceLocal || ride.status is Status.Completed){
                        return@let
                    }
                    val trackName = getTrackNameByStatus(ride.status)
                    Log.d(TAG, "onLocationChanged: saving location type:" + trackName + "  Time:" + time)

                    ride.rideId?.let { rideId ->
                        realtimeLocation(rideId)
                        saveTrack(rideId, trackName, time.time, location)
                    }
                }

                // Listed rides are skipped when inactive or finished. Multi-rides get stored
                // tracks but no real-time location, so only single rides are published here.
                LocalStore.getInstance().getRides().forEach { ride ->
                    if(!ride.isActive || ride.status is Status.ConfirmPriceLocal || ride.status is Status.Completed){
                        return@forEach
                    }

                    val trackName = getTrackNameByStatus(ride.status)
                    Log.d(TAG, "onLocationChanged: saving next Ride[${ride.rideId}]" + " isMultiRide:"+ ride.isMultiRide + " location type:" + trackName + "  Time:" + time)

                    ride.rideId?.let {
                        saveTrack(it, trackName, time.time, location)
                        if(!ride.isMultiRide){
                            realtimeLocation(it)
                        }
                    }
                }

                // Unlike the current ride, the taximeter ride also needs isActive before its named
                // track is saved.
                LocalStore.getInstance().getRide("currentTaximeterRide")?.let { ride ->

                    if(ride.status !is Status.ConfirmPriceLocal && ride.status !is Status.Completed && ride.isActive){
                        val trackName = getTrackNameByStatus(ride.status)
                        Log.d(
                            TAG,
                            "onLocationChanged: saving Taximeter Ride location type:" + trackName + "  Time:" + time
                        )
                        ride.rideId?.let {
                            saveTrack(it, trackName, time.time, location)
                        }
                    }

                    // Taximeter rides also keep an unnamed track whatever their status
                    ride.rideId?.let {
                        saveTrack(it, "", time.time, location)
                    }
                }
            }catch (e: Exception){
                // Any exception stops the remaining branches for this update, though tracks
                // already launched still get written.
                Log.d(TAG, "ERROR message:" + e.message)
                e.printStackTrace()
            }
        }
    }

    override fun onAirplaneModeChanged(isEnabled: Boolean) = Unit

    /**
     * Chat reconnects when the network returns and resets when it is lost; the airplaneMode flag
     * is not used.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
        if (isConnected) {
            ChatManager.connect()
        } else {
            ChatManager.resetConnection()
        }
    }

    override fun onLocationModeChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) = Unit

    override fun onTimeChange() = Unit

    override fun onMockLocationDetected() {
        Log.d(TAG, "onMockLocationDetected: ")
    }

    /**
     * Only received messages raise a notification; sent ones are ignored.
     */
    override fun onNewMessage(message: ChatManager.ChatMessage) {
        if (message.type == ChatManager.ChatMessageType.RECEIVED) {
            AppNotificationManager.showIncomingChatMessageNotification(
                this@ForegroundService,
                message.message
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate: ")
        val notification = AppNotificationManager.getAvailabilityNotification(
            this,
            workingMode = ParseDriver.isOnline()
        )
        // The notification reflects the driver's online state at creation time only.
        startForeground(SERVICE_NOTIFICATION_ID, notification)

        // Chat and capability subscriptions depend on being online when the service is created;
        // location observation below is registered regardless.
        if (ParseDriver.isOnline()) {
            ChatManager.addListener(this)
            CapabilityManager.registerObserver(this)
        }

        AppLocationManager.addObserver(this)
        locationManager = AppLocationManager.getManager(this)

        val workManager = WorkManager.getInstance(this)
        // Cancelling before enqueueing keeps at most one integrity request with this tag from this
        // service.
        workManager.cancelAllWorkByTag(SERVICE_INTEGRITY_WORK_TAG)
        workManager.enqueue(serviceIntegrityWorkRequest)

        val filter = IntentFilter()
        filter.addAction(ACTION_STATUS_RIDE)

        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            filter
        )
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        // Integrity work is cancelled before the rest of the teardown, so a deliberate stop is not
        // followed by the periodic check.
        WorkManager.getInstance(this).cancelAllWorkByTag(SERVICE_INTEGRITY_WORK_TAG)
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        ChatManager.removeListener(this)
        CapabilityManager.unregisterObserver(this)
        AppLocationManager.removeObserver(this)
        // Closes the primary real-time connection that realTimeSend requests.
        RealTimeService.getInstance().closePrimaryConnection()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand action:" + intent?.action)

        // Returns the default start mode of Service, so the restart behaviour is not customised
        // here.
        return super.onStartCommand(intent, flags, startId)
    }
}
