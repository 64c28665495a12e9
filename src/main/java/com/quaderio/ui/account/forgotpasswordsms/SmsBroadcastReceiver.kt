package com.quaderio.ui.account.forgotpasswordsms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.api.Status

/**
 * BroadcastReceiver to wait for SMS messages delivered by the SMS Retriever.
 * Only Intents with the SMS_RETRIEVED action are handled.
 */
class SmsBroadcastReceiver(private val listener: OnMessageReceiver) : BroadcastReceiver() {

    /**
     * Callers get the SMS text only on a success status; other statuses never reach the listener.
     */
    interface OnMessageReceiver {
        fun onMessageReceived(message: String?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive:")
        // Only the SMS Retriever action is handled; any other intent delivered here is ignored.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent?.action) {
            val extras: Bundle? = intent?.extras
            val status: Status? = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status?
            // 0 is the success status code
            when (status?.statusCode) {
                // Any non-zero status, or a missing status, falls through and is dropped silently.
                0 -> {
                    // Get SMS message contents
                    val message: String? =
                            extras?.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as String?
                    Log.d(TAG, "Received message")
                    // The message may still be null if the success broadcast carries no message
                    // extra.
                    listener.onMessageReceived(message)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SmsBroadcastReceiver"
    }
}
