package com.quaderio

import com.parse.Parse
import com.quaderio.core.AppConfig2
import com.quaderio.core.AppConfigManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.db.AppRoomDatabase

/**
 * Robolectric runs the app's Application for each test in one JVM; Parse, the store, Room, the configuration,
 * the capability monitor, the driver and the ride keep static state, which is dropped here before the app sets it up again.
 */
class TestMobAppsApplication : MobAppsApplication() {
    override fun onCreate() {
        runCatching {
            Parse::class.java.getDeclaredField("eventuallyQueue").apply { isAccessible = true }.set(null, null)
            Parse::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        }
        listOf(AppConfig2::class.java to "store", AppRoomDatabase::class.java to "db",
            AppConfigManager::class.java to "config", CapabilityManager::class.java to "instance").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Screens of earlier tests are never destroyed, so their presenters would still observe the device
        (CapabilityManager::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        ParseDriver.clearData()
        RideManager.currentRide = null
        super.onCreate()
    }
}
