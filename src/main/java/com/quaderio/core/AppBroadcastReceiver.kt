package com.quaderio.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quaderio.services.ForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Handles the actions of the app's notifications (AppNotificationManager): "reply_chat" sends the
 * reply typed in the chat notification, "turn_off" stops the app's foreground service and
 * "reject_ride_request" dismisses the ride request and logs it as rejected.
 */
class AppBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "reply_chat" -> {
                val text = AppNotificationManager.getReplyMessageText(intent)?.toString() ?: return
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val message = ChatManager.ChatMessage(text, Date().time, ChatManager.ChatMessageType.SEND)
                        if (ChatManager.send(message) == ChatManager.ChatMessageType.SEND) {
                            AppNotificationManager.showReplyMessageSentNotification(context)
                        }
                    } finally {
                        pending.finish()
                    }
                }
            }
            "turn_off" -> context.stopService(Intent(context, ForegroundService::class.java))
            "reject_ride_request" -> {
                AppNotificationManager.cancelRideRequestNotification(context)
                RideManager.currentRequest?.id?.let { DriverLog.updateRidesStatus(DriverLog.Status.REJECTED, it) }
            }
        }
    }
}
