/*
 * Sends each named event with string parameters to Firebase Analytics on every call. It also sends
 * the event to the Facebook App Events logger, but only when the Facebook SDK reports itself
 * initialized and initFacebookLogger has already set the logger. Until both hold, the Facebook
 * step is skipped without error.
 */
package com.quaderio.utils

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object LogManager {
    private var logger: AppEventsLogger? = null
    const val TAG = "LogManager"

    /**
     * Copies every map entry into a new Bundle as a string extra, and an empty map gives an empty
     * Bundle.
     */
    private fun convertMapToBundle(params: Map<String, String>): Bundle {
        val bundle = Bundle()
        for (key in params.keys) {
            params[key]?.let { bundle.putString(key, it) }
        }
        return bundle
    }

    fun initFacebookLogger(context: Context) {
        logger = AppEventsLogger.newLogger(context)
    }

    fun log(event: String, params: Map<String, String> = emptyMap()) {
        Log.d(
            TAG,
            "log:"
        )
        Firebase.analytics.logEvent(event, convertMapToBundle(params))

        try {
            // Facebook events are only sent once the Facebook SDK is set up
            if (FacebookSdk.isInitialized()) {
                logger?.logEvent(event, convertMapToBundle(params))
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }


    }
}
