/*
 * Builds, posts and cancels the app's system notifications and runs the looping alert that goes
 * with a ride request. Notifications use three channels that initialize creates on Android 8 and
 * later. All posting and cancelling goes through postNotification and cancelNotification with
 * fixed ids, so a later post with the same id replaces the earlier one. A ride request shares
 * mutable state across showRideRequestNotification, startAlert, startCountdown, stopAlert and
 * cancelRideRequestNotification: the stored builder, vibrator, player and timer. checkCityCoverage
 * filters incoming FCM messages by topic before running a callback.
 */
package com.quaderio.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.mobapps.driver.rubbex.R
import com.quaderio.MobAppsApplication
import com.quaderio.ui.campaigns.CampaignsActivity
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.AppKeys
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppNotificationManager {

    private const val TAG = "AppNotificationManager"

    /**
     * On Android 8 and later, a notification posted to one of these channel ids shows only after
     * initialize has created that channel.
     */
    private const val DRIVER_STATUS_CHANNEL_ID = "DRIVER_STATUS_CHANNEL_IDcom.example.driverapp"
    private const val RIDE_CHANNEL_ID = "RIDE_CHANNEL_IDcom.example.driverapp"
    private const val COMMON_CHANNEL_ID = "COMMON_CHANNEL_IDcom.example.driverapp"

    /**
     * Ride requests and chat replies each use a fixed id, so a new post replaces the previous one
     * rather than stacking. cancelRideRequestNotification and showReplyMessageSentNotification
     * cancel by these ids.
     */
    private const val RIDE_REQUEST_NOTIFICATION_ID = 341
    private const val REPLY_NOTIFICATION_ID = 340

    /**
     * The same key is used when the RemoteInput is built and when getReplyMessageText reads the
     * result, so the two must stay equal.
     */
    private const val KEY_TEXT_REPLY = "key_text_reply"

    const val ACTION_CAMPAIGN_COMPLETE = "com.quaderio.CampaignCompleted"

    /**
     * Shared alert state: startAlert sets it and stopAlert stops it. Both refer to the most recent
     * ride request only.
     */
    var vibrator: Vibrator? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the builder of the posted ride request so each countdown tick can change its text.
     * cancelRideRequestNotification sets it back to null.
     */
    var rideRequestBuilder: NotificationCompat.Builder? = null

    /**
     * Milliseconds left on the ride request countdown. It is null before the first countdown
     * starts and again after onFinish.
     */
    var remainingTime: Long? = null
    var rideRequestTimer: CountDownTimer? = null
    /**
     * The time comes from AppConfigManager.requireConfig().timeAccept, read as milliseconds
     * because CountDownTimer takes milliseconds. Each call replaces rideRequestTimer without
     * cancelling the previous timer.
     */
    private fun startCountdown(context: Context) {
        remainingTime = AppConfigManager.requireConfig().timeAccept.toLong()
        // The interval is 1000 ms, so onTick runs about once a second until the value from
        // timeAccept runs out, and then onFinish runs.
        rideRequestTimer = object : CountDownTimer(remainingTime!!, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: ")
                remainingTime = millisUntilFinished
                // Integer division rounds down. For example, 14500 ms left gives "14s". Only the
                // stored builder changes here; this tick does not post the notification again.
                rideRequestBuilder?.setContentText((millisUntilFinished / 1000).toString() + "s")

            }

            // Runs only if the timer was not cancelled. It removes the notification, reports the
            // timeout to RideManager and silences the alert, in that order.
            override fun onFinish() {
                Log.d(TAG, "onFinish:")
                remainingTime = null
                cancelNotification(context, RIDE_REQUEST_NOTIFICATION_ID)
                RideManager.onRideRequestTimeout()
                stopAlert()
            }
        }.start()
    }


    private fun startAlert(context: Context) {
        Log.d(TAG, "startAlert: ")
        // The vibration pattern is 0 ms wait, 3000 ms on and 1000 ms off. Repeat index 0 loops the
        // whole pattern until stopAlert calls cancel.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        vibrator?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationEffect.createWaveform(longArrayOf(0, 3000, 1000), 0))
            } else {
                vibrate(longArrayOf(0, 3000, 1000), 0)
            }
        }

        try {
            // MediaPlayer.create may return null, which skips the block. Looping keeps the sound
            // going until stopAlert. A player left from an earlier request is released first.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, R.raw.alerta_nova_corrida)
            mediaPlayer?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8 and later, the legacy stream type is set through
                    // AudioAttributes, so the alert plays on the music stream at its volume on
                    // every API level.
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build()
                    )
                } else {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                }
                isLooping = true
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the vibration first. The player is stopped and released only if it is still playing;
     * any exception from that is printed and swallowed.
     */
    private fun stopAlert() {
        Log.d(TAG, "stopAlert: ")
        vibrator?.cancel()

        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                    release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Since Android 12, every PendingIntent must state its mutability. Activity intents get
     * FLAG_IMMUTABLE added to the flags the caller passes.
     */
    private fun getActivityPendingIntent(
        context: Context,
        intent: Intent,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
        requestCode: Int = 0
    ): PendingIntent {
        Log.d(TAG, "getActivityPendingIntent:")
        var intentFlags = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlags = intentFlags or PendingIntent.FLAG_IMMUTABLE
        }
        Log.d(TAG, "getActivityPendingIntent: flags:$intentFlags")
        return PendingIntent.getActivity(context, requestCode, intent, intentFlags)
    }


    /**
     * Broadcast intents are made mutable on Android 12 and later. A RemoteInput reply needs this
     * so the system can add the typed text to the intent. A caller passing 0, as the reject action
     * does, ends up with FLAG_MUTABLE alone.
     */
    private fun getBroadcastPendingIntent(
        context: Context,
        intent: Intent,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
        requestCode: Int = 0
    ): PendingIntent {
        var intentFlags = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlags = intentFlags or PendingIntent.FLAG_MUTABLE
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, intentFlags)
    }


    private fun postNotification(context: Context, notification: Notification, id: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id, notification)
    }


    /**
     * Posts a chat notification with an inline reply action and a full-screen intent to the chat
     * screen. It then stores the message and broadcasts "ACTION_NEW_MESSAGE_CHAT" locally, so any
     * open screen can update.
     */
    fun showIncomingChatMessageNotification(context: Context, message: String) {
        Log.d(TAG, "showIncomingChatMessageNotification: ")
        val replyLabel = context.getString(R.string.app_notification_manager_answer)
        val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY).run {
            setLabel(replyLabel)
            build()
        }

        // The reply goes to AppBroadcastReceiver with action "reply_chat". The typed text can then
        // be read back from that intent with getReplyMessageText.
        val replyIntent = Intent(context.applicationContext, AppBroadcastReceiver::class.java).also {
            it.setAction("reply_chat")
        }

        // Request codes 124 and 123 keep the tap intent and the reply intent apart from the ride
        // and status pending intents, which use request code 0.
        val resultPendingIntent: PendingIntent = getActivityPendingIntent(
            context.applicationContext,
            MainActivity.newChatIntent(context), PendingIntent.FLAG_UPDATE_CURRENT, 124
        )

        val replyActionPendingIntent: PendingIntent = getBroadcastPendingIntent(
            context.applicationContext,
            replyIntent, PendingIntent.FLAG_UPDATE_CURRENT, 123
        )

        val action = NotificationCompat.Action.Builder(
            R.drawable.ic_message,
            replyLabel,
            replyActionPendingIntent
        ).addRemoteInput(remoteInput).build()

        val builder = NotificationCompat.Builder(context, COMMON_CHANNEL_ID).apply {
            setContentTitle(context.getString(R.string.app_notification_manager_message_available))
            setContentText(message)
            setContentIntent(resultPendingIntent)
            setFullScreenIntent(resultPendingIntent, true)
            setSmallIcon(R.drawable.ic_message)
            priority = NotificationCompat.PRIORITY_MAX
            addAction(action)
            setCategory(NotificationCompat.CATEGORY_CALL)
            setAutoCancel(true)
            // The builder's sound and vibration apply on Android versions before 8 only. From
            // Android 8 on, the channel's settings decide, so this toggle does not change them
            // there.
            if (LocalStore.getInstance().isChatSoundEnabled()) {
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else {
                setSound(null)
            }
            setVibrate(longArrayOf(0, 150))


        }

        val notification = builder.build()
        postNotification(context, notification, REPLY_NOTIFICATION_ID)

        // If the application object is not MobAppsApplication, the method returns after posting,
        // and the message is neither stored nor broadcast.
        val app = context.applicationContext as? MobAppsApplication ?: return
        LocalStore.getInstance().setLastChatMessage(message)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ACTION_NEW_MESSAGE_CHAT"))


    }


    /**
     * Removes the chat notification by its id. showCampaignComplete posts under the same id, so
     * this also removes a campaign notification that is showing.
     */
    fun showReplyMessageSentNotification(context: Context) {
        cancelNotification(context, REPLY_NOTIFICATION_ID)
    }

    /**
     * Builds the status notification and returns it without posting it. In working mode, the title
     * shows that a ride is in progress and there is no turn-off action. Otherwise, a "turn_off"
     * broadcast action is added.
     */
    fun getAvailabilityNotification(context: Context, workingMode: Boolean): Notification {
        Log.d(TAG, "getAvailabilityNotification: workingMode=$workingMode")
        val channelTitle = context.resources.getString(R.string.titulo_app_executando)
        val contentTitle = context.getString(R.string.titulo_app_executando)
        val contentText = context.getString(R.string.msg_app_executando)

        val builder = NotificationCompat.Builder(context, DRIVER_STATUS_CHANNEL_ID).apply {
            setTicker(channelTitle)
            setContentTitle(contentTitle)
            setContentText(contentText)
            setWhen(System.currentTimeMillis())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setCategory(Notification.CATEGORY_SERVICE)
            }

            setSmallIcon(R.drawable.ic_notification)

            if (workingMode) {
                setContentTitle(context.getString(R.string.corrida_andamento))
                setContentIntent(getActivityPendingIntent(context, MainActivity.newIntent(context),
                        PendingIntent.FLAG_UPDATE_CURRENT, 0))
            } else {
                setContentIntent(getActivityPendingIntent(context, MainActivity.newIntent(context),
                        PendingIntent.FLAG_UPDATE_CURRENT, 0))

                val turnOffIntent = Intent(context, AppBroadcastReceiver::class.java).also {
                    it.action = "turn_off"
                }

                val turnOffActionPendingIntent =
                    getBroadcastPendingIntent(context, turnOffIntent, PendingIntent.FLAG_UPDATE_CURRENT, 0)

                addAction(R.drawable.ic_power, context.resources.getString(R.string.desligar_app), turnOffActionPendingIntent)
            }
        }

        return builder.build()
    }


    /**
     * Posts the ride request first, then starts sound and vibration, then posts the countdown
     * start to the main looper. CountDownTimer delivers its callbacks on the looper of the thread
     * that creates it, so creating it there keeps ticks and the timeout on the main thread even
     * when this method is called from another thread.
     */
    fun showRideRequestNotification(context: Context) {
        val pendingIntent = getActivityPendingIntent(context,
                MainActivity.newRideRequestIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT, 0)

        val builder = NotificationCompat.Builder(context, RIDE_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(context.getString(R.string.fragment_ride_request_panel_title))
            setContentText(context.getString(R.string.ride_request_notification_message))
            priority = NotificationCompat.PRIORITY_MAX
            setCategory(NotificationCompat.CATEGORY_CALL)
            setFullScreenIntent(pendingIntent, true)
            setAllowSystemGeneratedContextualActions(false)
            setAutoCancel(true)
            setVibrate(longArrayOf(0, 250, 500, 1000, 100, 100, 100))
        }
        // The builder is kept in the shared field before the actions are added. The timer's onTick
        // then edits this same builder.
        rideRequestBuilder = builder
        rideRequestBuilder?.addAction(
                R.drawable.ic_view_list,
                context.resources.getString(R.string.fragment_ride_request_notification_action_see),
                pendingIntent
        )

        val rejectIntent = Intent(context, AppBroadcastReceiver::class.java)
        rejectIntent.action = "reject_ride_request"
        // The reject action sends a broadcast with action "reject_ride_request" to
        // AppBroadcastReceiver.
        val actionPendingIntent = getBroadcastPendingIntent(context, rejectIntent, 0, 0)

        rideRequestBuilder?.addAction(R.drawable.ic_close, context.resources.getString(R.string.reject_ride_btn_text), actionPendingIntent)

        postNotification(context, rideRequestBuilder!!.build(), RIDE_REQUEST_NOTIFICATION_ID)
        startAlert(context)
        Handler(Looper.getMainLooper()).post {
            startCountdown(context)
        }
    }

    /**
     * Cancelling the timer here means onFinish never runs, so RideManager.onRideRequestTimeout is
     * not called for a request that ends this way.
     */
    fun cancelRideRequestNotification(context: Context) {
        Log.d(TAG, "showRideRequestNotification: ")
        stopAlert()
        rideRequestTimer?.cancel()
        rideRequestTimer = null
        rideRequestBuilder = null
        cancelNotification(context, RIDE_REQUEST_NOTIFICATION_ID)
    }

    /**
     * Both branches post under id 33, which showCommonNotification also uses, so each of these
     * posts replaces the others. A second-ride cancellation is a high-priority notice; its text
     * includes the description unless it is blank or only whitespace. The other branch is a
     * full-screen alert that opens the cancellation screen and has no body text.
     */
    fun showRideCancellation(context: Context, isSecondRide: Boolean, description: String = "") {
        if (isSecondRide) {
            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and creates a new
            // one, so a tap on an older notification that shared it no longer opens anything.
            val contentIntent = getActivityPendingIntent(context,
                    MainActivity.newIntent(context),
                    PendingIntent.FLAG_CANCEL_CURRENT, 0)

            val notificationBuilder = NotificationCompat.Builder(context, RIDE_CHANNEL_ID).apply {
                setContentIntent(contentIntent)
                setContentTitle(context.getString(R.string.ride_scheduled_cancellation_notification_title))
                setContentIntent(contentIntent)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setSmallIcon(R.drawable.ic_notification)

                if (description.isBlank()) {
                    setContentText(context.getString(R.string.ride_scheduled_cancellation_notification_message))
                } else {
                    setContentText(context.getString(R.string.ride_scheduled_cancellation_notification_message_with_destination, description))
                }
            }

            postNotification(context, notificationBuilder.build(), 33)
        } else {
            val contentIntent = getActivityPendingIntent(context,
                    MainActivity.newRideCancellationIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT, 0)

            val builder = NotificationCompat.Builder(context, RIDE_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(context.getString(R.string.ride_cancellation_notification_title))
                priority = NotificationCompat.PRIORITY_MAX
                setCategory(NotificationCompat.CATEGORY_CALL)
                setFullScreenIntent(contentIntent, true)
                setAllowSystemGeneratedContextualActions(false)
                setAutoCancel(true)
                setVibrate(longArrayOf(0, 250, 500, 1000, 100, 100, 100))
            }

            postNotification(context, builder.build(), 33)
        }
    }

    /**
     * If the title is null, the default notification title string is used. The caller's intent is
     * opened on tap, and the notification is posted under the shared id 33.
     */
    fun showCommonNotification(
        context: Context,
        title: String?,
        message: String,
        intent: Intent
    ) {
        val pendingIntent =
                getActivityPendingIntent(context, intent, PendingIntent.FLAG_CANCEL_CURRENT, 0)

        val builder = NotificationCompat.Builder(context, COMMON_CHANNEL_ID).apply {
            setContentIntent(pendingIntent)
            setContentTitle(title ?: context.getString(R.string.notification_title))
            setContentText(message)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_HIGH
            setSmallIcon(R.drawable.ic_notification)
        }

        postNotification(context, builder.build(), 33)
    }

    /**
     * Runs on the main dispatcher. With no city id, the callback runs at once; otherwise the
     * message sender decides whether the callback runs or the topic is unsubscribed.
     */
    fun checkCityCoverage(message: RemoteMessage, cityId: String?, callback: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (cityId == null) {
                    runOnMainThread { callback() }
                    return@launch
                }

                // Topics of another city are unsubscribed; any other message passes to the callback
                var passedCheck = true
                message.getFrom()?.also { topic ->
                    val split = topic.split("/")
                    // FCM topic senders look like "/topics/<name>". For example, "/topics/abc_def"
                    // splits into ["", "topics", "abc_def"], so split[2] is "abc_def" and
                    // splittedCity becomes "_def"; a name without "_" (e.g. "/topics/news") gives "_"
                    // and passes. split[4] is only read when split[2] is empty. Any exception from
                    // indexing is caught below, and the callback is then skipped.
                    if (split.isNotEmpty() && split.size >= 3 && (split[2].isNotEmpty() || split[4].isNotEmpty())) {
                        passedCheck = false
                        // With four or more segments, the name is taken from split[3]. For
                        // example, "/topics/x/abc_city" gives split[3] = "abc_city" and
                        // splittedCity = "_city".
                        val splittedCity = if (split.size >= 4) {
                            "_${split[3].split("_").getOrElse(1) { "" }}"
                        } else {
                            "_${split[2].split("_").getOrElse(1) { "" }}"
                        }
                        // The topic is dropped only if it does not contain the driver's city id
                        // and its suffix ends with AppKeys.CITY, ignoring case. In that case
                        // passedCheck stays false and the callback is skipped.
                        if (!topic.contains(cityId) && splittedCity.endsWith(AppKeys.CITY, true)) {
                            if (split.size >= 4) {
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(split[3])
                            } else {
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(split[2])
                            }
                        } else {
                            passedCheck = true
                        }
                    }
                }

                if (passedCheck) {
                    runOnMainThread { callback() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when the intent carries no RemoteInput results or no text under KEY_TEXT_REPLY.
     */
    fun getReplyMessageText(intent: Intent): CharSequence? {
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)
    }

    /**
     * Channels exist only on Android 8 and later, so nothing happens on older versions. Creating a
     * channel that already exists does not change its importance; only its name and description
     * are updated. For that reason, the importance levels set here take effect only when a channel
     * is first created.
     */
    fun initialize(context: Context) {
        Log.d(TAG, "initialize: creating channel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)

            // Low importance makes the status notification silent. The common channel uses default
            // importance, and the ride channel uses high importance so it can make a heads-up
            // alert.
            val driverStatusChannel = NotificationChannel(
                    DRIVER_STATUS_CHANNEL_ID,
                    "location_service",
                    NotificationManager.IMPORTANCE_LOW)

            driverStatusChannel.description =
                    context.getString(R.string.notification_channel_description)

            manager?.createNotificationChannel(driverStatusChannel)

            val commonChannel = NotificationChannel(
                    COMMON_CHANNEL_ID,
                    "messages",
                    NotificationManager.IMPORTANCE_DEFAULT)

            commonChannel.description =
                    context.getString(R.string.notification_channel_description)

            manager?.createNotificationChannel(commonChannel)


            val rideChannel = NotificationChannel(
                    RIDE_CHANNEL_ID,
                    "ride_request_channel",
                    NotificationManager.IMPORTANCE_HIGH
            )
            rideChannel.description = context.getString(R.string.notification_ride_channel_description)
            rideChannel.enableLights(true)
            rideChannel.enableVibration(true)
            rideChannel.lightColor = Color.BLUE

            manager?.createNotificationChannel(rideChannel)
        }
    }

    /**
     * When the app is in the foreground, it sends a local broadcast with ACTION_CAMPAIGN_COMPLETE
     * and returns without posting anything. The ids are copied into an ArrayList because putExtra
     * accepts that serializable type but not a plain List.
     */
    fun showCampaignComplete(context: Context, campaignIds: List<String>) {
        if (MobAppsApplication.isInForeground()) {
            context.applicationContext?.let { c ->
                val intent = Intent(ACTION_CAMPAIGN_COMPLETE)
                intent.putExtra("campaignIds", ArrayList(campaignIds))
                LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
            }
            return
        }
        // Exactly one id opens that campaign's details. An empty list or more than one id opens
        // the campaign list.
        val nextIntent = if (campaignIds.size == 1) {
            Intent(context, CampaignDetailsActivity::class.java).also {
                it.putExtra("CAMPAIGN_KEY_ID", campaignIds[0])
            }
        } else {
            Intent(context, CampaignsActivity::class.java)
        }

        val resultPendingIntent: PendingIntent = getActivityPendingIntent(
            context.applicationContext,
                nextIntent, PendingIntent.FLAG_UPDATE_CURRENT, 124
        )

        val builder = NotificationCompat.Builder(context, COMMON_CHANNEL_ID).apply {
            setContentTitle(context.getString(R.string.campaign_notification_title))
            setContentText(context.getString(R.string.campaign_notification_message))
            setContentIntent(resultPendingIntent)
            setFullScreenIntent(resultPendingIntent, true)
            setSmallIcon(R.drawable.ic_star)
            priority = NotificationCompat.PRIORITY_MAX
            setCategory(NotificationCompat.CATEGORY_CALL)
            setAutoCancel(true)
            setVibrate(longArrayOf(0, 150))

        }

        val notification = builder.build()
        // Posting under REPLY_NOTIFICATION_ID replaces any chat notification that is showing, and
        // a later chat message replaces this one in turn.
        postNotification(context, notification, REPLY_NOTIFICATION_ID)
    }
}
