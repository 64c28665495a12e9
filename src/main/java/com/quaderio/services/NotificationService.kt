/*
 * Receives Firebase push messages and routes each one by its data fields: ride requests, client
 * cancellations, plain text messages, and action commands for forced updates, taximeter
 * confirmations and completed campaigns. Ride events are handed to RideManager, and its callbacks
 * either open the main screen or post a notification, mostly through continueRequest. When no
 * Parse user is signed in, only messages with a body are shown, nothing is stored, and tapping the
 * notification opens the splash screen. New device tokens are passed to ParseDriver.
 */
package com.quaderio.services

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaderio.MobAppsApplication
import com.quaderio.core.LocalStore
import com.quaderio.core.AppNotificationManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.splash.SplashActivity
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Date

class NotificationService: FirebaseMessagingService() {

    companion object {
        const val LOG_TAG = "NotificationService"
        private const val XIAOMI_PHONE_TYPE = "xiaomi"
    }

    /**
     * In the foreground, the ride request screen always opens directly. In the background, it
     * opens only on non-Xiaomi devices that are below API M or have overlay permission. Every
     * other background case, including every Xiaomi device, gets a notification instead.
     */
    private fun continueRequest() {
        if (MobAppsApplication.isInForeground())
            startActivity(MainActivity.newRideRequestIntent(this))
        else
        if (!Build.MANUFACTURER.equals(XIAOMI_PHONE_TYPE, ignoreCase = true)) {
            // Open the main screen directly only if drawing over other apps is allowed
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                startActivity(MainActivity.newRideRequestIntent(this))
            } else {
                AppNotificationManager.showRideRequestNotification(this)
            }
        } else {
            AppNotificationManager.showRideRequestNotification(this)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(LOG_TAG, "onMessageReceived: ${remoteMessage.data}")
        // The branches below are tried in a fixed order: the multiple-ride flag, then rideId with
        // status, then body, then action. So a message carrying several of these is handled only
        // by the first branch that matches.
        if (ParseUser.getCurrentUser() != null) {
            val rideId = remoteMessage.data["rideId"]
            val status = remoteMessage.data["status"]
            // A missing key turns into the string "null", which toBoolean reads as false. So an
            // absent flag means false, and only a case-insensitive "true" gives true.
            val isMultipleRide = remoteMessage.data["isMultipleRide"].toString().toBoolean()
            val forceDriverRide = remoteMessage.data["forceDriverRide"].toString().toBoolean()
            val rideDistance = remoteMessage.data["distanceRide"]
            val rideDuration = remoteMessage.data["durationRide"]
            val specificDestination = remoteMessage.data["specificDestination"].toString().toBoolean()
            if (isMultipleRide) {
                // A missing rideId is passed on as an empty string rather than stopping the
                // request.
                RideManager.onMultipleRidesRequest(rideId ?: "", forceDriverRide) {
                    Log.d(LOG_TAG, "onMultipleRidesRequest continueRequest:")
                    continueRequest()
                }
            } else if (rideId != null && status != null) {
                // Any status other than NewRequest and CanceledByClient is ignored.
                when (ParseRide.Status.from(status)) {
                    is ParseRide.Status.NewRequest -> RideManager.onNewRequest(rideId, rideDuration, rideDistance, specificDestination, forceDriverRide) {
                        Log.d(LOG_TAG, "onNewRequest continueRequest:")
                        continueRequest()
                    }
                    is ParseRide.Status.CanceledByClient -> RideManager.handleRideCancellation(rideId) { isSecondRide, message ->
                        Log.d(LOG_TAG, "handleRideCancellation continueRequest: isSecondRide=$isSecondRide")
                        // A cancelled second ride only gets a notification. Otherwise the
                        // cancellation screen is opened.
                        if (isSecondRide) {
                            AppNotificationManager.showRideCancellation(this, true, message)
                        } else {
                            startActivity(MainActivity.newRideCancellationIntent(this))
                        }
                    }
                    else -> Unit
                }
            } else if (remoteMessage.data["body"] != null) {
                // LocalStore is initialised with this service before getInstance is read for the
                // stored city id.
                val config = LocalStore.apply {
                    init(this@NotificationService)
                }.getInstance()
                // Saving and showing the message happen only inside the callback passed to
                // checkCityCoverage.
                AppNotificationManager.checkCityCoverage(remoteMessage, config.cityId) {
                    Log.d(LOG_TAG, "Message Notification Body: ${remoteMessage.data["body"]}")

                    val title = remoteMessage.data["title"]
                    val body = remoteMessage.data["body"].toString()

                    // Save New Message (off the main thread, where this callback runs: Room refuses it)
                    runBlocking(Dispatchers.IO) { AppRoomDatabase.get(this@NotificationService).notificationDao().insert(
                        Notification(title = title,
                            body = body,
                            receiveTime = Date().time)
                    ) }

                    // Tapping this notification opens the alert screen built from the message
                    // body.
                    AppNotificationManager.showCommonNotification(this, title, body, AllNotificationsActivity.getAlertIntent(this, body))
                }
            } else
            when (remoteMessage.data["action"]) {
                "forceUpdate" -> {
                    val versionCode = remoteMessage.data["versionCode"]
                    // Without a versionCode, nothing is stored. The update screen opens at once
                    // only when the app is in the foreground; otherwise the stored version is all
                    // that changes.
                    if (versionCode != null) {
                        LocalStore.apply {
                            getInstance().setForceUpdateVersion(versionCode.toInt())
                            getInstance().setForceUpdateIntensity(remoteMessage.data["intensity"])
                        }
                        if (MobAppsApplication.isInForeground()) startActivity(MainActivity.getForceUpdateIntent(this))
                    }
                }
                "taximeterRide" -> {
                    val rideId = remoteMessage.data["rideId"]
                    if (rideId != null) {
                        // This is a local, in-process broadcast that carries the ride id to
                        // receivers registered for this action.
                        val intent = Intent("QR_CODE_CONFIRM")
                        intent.putExtra("rideId", rideId)
                        LocalBroadcastManager.getInstance(baseContext).sendBroadcast(intent)
                    }
                }
                "com.quaderio.CampaignCompleted" -> {
                    val campaignIds = remoteMessage.data["campaignIds"]
                    if (campaignIds != null) {
                        // The ids are split on commas without trimming, so "a,b" gives ["a","b"]
                        // but "a, b" keeps the leading space.
                        AppNotificationManager.showCampaignComplete(this, campaignIds.split(","))
                    }
                }
            }
        } else if (remoteMessage.data["body"] != null) {
            Log.d(LOG_TAG, "Message Notification Body: ${remoteMessage.data["body"]}")

            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"].toString()
            // For a signed-out user the message is not saved to the database, and tapping it opens
            // SplashActivity.
            AppNotificationManager.showCommonNotification(this, title, body, Intent(this, SplashActivity::class.java))
        }
    }

    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        Log.d(LOG_TAG, "onNewToken")
        // Each refreshed token is forwarded so the backend can keep addressing this device.
        ParseDriver.saveToken(deviceToken)
    }
}
