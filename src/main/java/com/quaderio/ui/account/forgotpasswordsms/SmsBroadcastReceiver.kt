package com.quaderio.ui.account.forgotpasswordsms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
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
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras: Bundle? = intent?.extras
            val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (status?.statusCode) {
                // Any other status, or a missing status, falls through and is dropped silently.
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message: String? =
                            extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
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
