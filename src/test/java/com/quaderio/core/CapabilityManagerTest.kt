/*
 * Checks that CapabilityManager forwards airplane-mode and time-tick broadcasts to a registered
 * observer, and that it reports network changes only when the connection state actually flips. A
 * single observer appends one string per callback to events, so the assertion checks both which
 * calls were made and their order. The observer is registered on the companion object while
 * broadcasts and network changes go through the instance from get. It is unregistered in finally
 * so later tests do not see its events.
 */
package com.quaderio.core

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapabilityManagerTest {

    private val events = mutableListOf<String>()

    private val observer = object : CapabilityManager.CapabilityObserver {
        override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
            events.add("network $isConnected $airplaneMode")
        }
        override fun onAirplaneModeChanged(isEnabled: Boolean) { events.add("airplane $isEnabled") }
        override fun onTimeChange() { events.add("time") }
        override fun onLocationModeChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) {
            events.add("location $isEnabled $isHighAccuracyMode")
        }
    }

    @Test
    fun observersHearBroadcastsAndOnlyRealNetworkTransitions() {
        val manager = CapabilityManager.get(RuntimeEnvironment.getApplication())
        // Sets a known starting state of "disconnected" before the observer exists, so the first
        // true below counts as a transition and this call is not recorded.
        manager.onNetworkConnectionChanged(false)
        CapabilityManager.registerObserver(observer)
        try {
            val context = RuntimeEnvironment.getApplication()
            manager.onReceive(context, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true))
            manager.onReceive(context, Intent(Intent.ACTION_TIME_TICK))
            manager.onNetworkConnectionChanged(true)
            // A second true is not a transition and adds no event, which is why the expected list
            // has only one "network true" entry.
            manager.onNetworkConnectionChanged(true)
            manager.onNetworkConnectionChanged(false)
            // The network events carry airplane mode true because of the earlier airplane
            // broadcast, so the manager keeps that state for later network callbacks.
            assertEquals(listOf("airplane true", "time", "network true true", "network false true"), events)
        } finally {
            CapabilityManager.unregisterObserver(observer)
        }
    }
}
