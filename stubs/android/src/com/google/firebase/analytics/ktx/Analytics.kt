// Stand-in for firebase-analytics-ktx (not served here), an analytics service that is not rebuilt:
// `Firebase.analytics.logEvent` writes the event to the log instead of sending it.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import android.util.Log
import com.google.firebase.ktx.Firebase

object Analytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.d("Analytics", "$name $params")
    }
}

val Firebase.analytics: Analytics
    get() = Analytics
