package com.quaderio

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.parse.Parse
import com.quaderio.core.AppConfig2
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ChatManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.realtime.RealTimeService

/**
 * Robolectric runs the app's Application for each test in one JVM; Parse, the store, Room, the configuration,
 * the capability monitor, the local broadcasts, the broker connection, the chat, location, the driver and the ride keep static state, which is dropped here before the app sets it up again.
 */
class TestMobAppsApplication : MobAppsApplication() {
    override fun onCreate() {
        runCatching {
            Parse::class.java.getDeclaredField("eventuallyQueue").apply { isAccessible = true }.set(null, null)
            Parse::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        }
        listOf(
            Triple(AppConfig2::class.java, "store", null), Triple(AppRoomDatabase::class.java, "db", null),
            Triple(AppConfigManager::class.java, "config", null), Triple(CapabilityManager::class.java, "instance", null),
            Triple(RealTimeService::class.java, "instance", null), Triple(ChatManager::class.java, "chat", null),
            Triple(ChatManager::class.java, "driverId", null), Triple(AppLocationManager::class.java, "started", false),
            Triple(MobAppsApplication::class.java, "startedActivities", 0), Triple(LocalBroadcastManager::class.java, "mInstance", null)
        ).forEach { (type, name, value) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, value) }
        // Screens of earlier tests are never destroyed, so their presenters would still observe the device
        (CapabilityManager::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        ParseDriver.clearData()
        RideManager.currentRide = null
        super.onCreate()
    }
}
