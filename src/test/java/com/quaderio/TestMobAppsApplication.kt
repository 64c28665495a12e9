package com.quaderio

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.parse.Parse
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ChatManager
import com.quaderio.core.DriverLog
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.PaymentService
import com.quaderio.core.RideManager
import com.quaderio.data.City
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.utils.KalmanFilter

/**
 * Robolectric runs the app's Application for each test in one JVM; Parse, the store, Room, the configuration,
 * the capability monitor, the local broadcasts, the broker connection, the chat, location, the city, the banks, the driver, its day log and the ride keep static state, which is dropped here before the app sets it up again.
 */
class TestMobAppsApplication : MobAppsApplication() {
    override fun onCreate() {
        runCatching {
            Parse::class.java.getDeclaredField("eventuallyQueue").apply { isAccessible = true }.set(null, null)
            Parse::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        }
        listOf(
            Triple(LocalStore::class.java, "store", null), Triple(AppRoomDatabase::class.java, "db", null),
            Triple(AppConfigManager::class.java, "config", null), Triple(CapabilityManager::class.java, "instance", null),
            Triple(RealTimeService::class.java, "instance", null), Triple(ChatManager::class.java, "chat", null),
            Triple(ChatManager::class.java, "driverId", null), Triple(AppLocationManager::class.java, "started", false),
            Triple(MobAppsApplication::class.java, "startedActivities", 0), Triple(LocalBroadcastManager::class.java, "mInstance", null),
            Triple(AppLocationManager::class.java, "lastLocation", null), Triple(AppLocationManager::class.java, "filter", KalmanFilter(3f)),
            Triple(City::class.java, "cityId", null), Triple(City::class.java, "city", null), Triple(City::class.java, "lastLocation", null),
            Triple(City::class.java, "force", false), Triple(AppConfigManager::class.java, "isLoadIntegrations", false),
            Triple(PaymentService::class.java, "bankList", null), Triple(RideManager::class.java, "currentRequest", null),
            Triple(RideManager::class.java, "nextRides", ArrayList<Any>()), Triple(RideManager::class.java, "failCount", 0),
            Triple(DriverLog::class.java, "instance", null)
        ).forEach { (type, name, value) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, value) }
        // Screens of earlier tests are never destroyed, so their presenters would still observe the device, the chat and the broker
        listOf(CapabilityManager::class.java to "observers", AppLocationManager::class.java to "observers", ChatManager::class.java to "listeners",
            RealTimeService::class.java to "observers", RealTimeService::class.java to "observersConnection").forEach { (type, name) ->
            (type.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        }
        ParseDriver.clearData()
        RideManager.currentRide = null
        super.onCreate()
    }
}
