package com.quaderio

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** What the phone does around the app under Robolectric. */
object Device {
    /** The network comes up, as a phone reports it to the registered callbacks. */
    fun networkUp() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        .networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

    /** Runs the main looper while the app's background work goes on, until [done] or the time is up. */
    fun idleUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /** GPS fixes a few metres apart, as the phone reports them to the app's location listener, until [done]. */
    fun fixesUntil(done: () -> Boolean): Boolean {
        var n = 0
        return idleUntil {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -22.90 + n++ * 0.0001; longitude = -47.06; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            done()
        }
    }

    /** The next activity that [activity] starts, waiting for it. */
    fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next
    }
}
