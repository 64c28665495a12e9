/*
 * Typed wrapper over one private SharedPreferences file, "app_config", created once by init and
 * reached through getInstance. Every write goes through put, which chooses the typed setter from
 * the value's runtime type, removes the key when the value is null, and applies asynchronously.
 * Rides are stored as JSON text: single entries under "ride.<key>", and a map of entries keyed by
 * ride id under "ride.list". Every ride-related key starts with "ride.", so clearLocalRides
 * removes only those keys while reset clears everything.
 */
package com.quaderio.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.quaderio.data.ParseRide
import com.quaderio.data.db.models.Notification
import org.json.JSONObject

/**
 * The app's local store, one SharedPreferences file. Ride data sits under keys starting with
 * "ride." so clearLocalRides drops it at once.
 */
class LocalStore private constructor(private val prefs: SharedPreferences) {

    /** A ride kept on the device: its id and the objectId of its status. */
    class RideEntry(
        val rideId: String?,
        val statusId: String?,
        val isActive: Boolean = true,
        val isMultiRide: Boolean = false
    ) {
        /**
         * A null or unrecognised statusId gives ParseRide.Status.Unknown.
         */
        val status: ParseRide.Status get() = ParseRide.Status.from(statusId)

        /**
         * org.json's put with a null value removes the name. RideEntry(null, "accepted") therefore
         * serialises to {"statusId":"accepted","isActive":true,"isMultiRide":false}, and fromJson
         * turns the missing rideId back into null through optString's "" and ifEmpty.
         */
        fun toJson(): JSONObject = JSONObject().put("rideId", rideId).put("statusId", statusId)
            .put("isActive", isActive).put("isMultiRide", isMultiRide)

        companion object {
            // Missing flags default to active and not multi-ride, the same defaults as the
            // constructor.
            fun fromJson(json: JSONObject) = RideEntry(
                json.optString("rideId").ifEmpty { null }, json.optString("statusId").ifEmpty { null },
                json.optBoolean("isActive", true), json.optBoolean("isMultiRide", false)
            )
        }
    }

    /**
     * Null when the key is absent.
     */
    private fun string(key: String): String? = prefs.getString(key, null)

    /**
     * Types are tested in order. A Double matches none of them and is stored as text, a JSONObject
     * is stored as its JSON text, and a Collection becomes a string set of each element's
     * toString.
     */
    private fun put(key: String, value: Any?) = prefs.edit().apply {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Collection<*> -> putStringSet(key, value.map { it.toString() }.toSet())
            else -> putString(key, value.toString())
        }
    }.apply()

    // City, written by the splash and by AppConfigManager, read by several screens
    var cityId: String?
        get() = string("cityId")
        set(value) = put("cityId", value)
    /**
     * Kept as raw text; no parsing happens here.
     */
    var cityServices: String?
        get() = string("cityServices")
        set(value) = put("cityServices", value)

    /**
     * Empty text when no version has been stored.
     */
    fun getAppVersion(): String = string("appVersion") ?: ""
    fun setAppVersion(version: String) = put("appVersion", version)

    // Forced update: written by the Parse config (updateApp) and by push
    fun getVersionCode(): Int = prefs.getInt("updateVersionCode", 0)
    /**
     * The stored number is read back by getVersionCode, which returns 0 when none has been stored.
     */
    fun setForceUpdateVersion(versionCode: Int) = put("updateVersionCode", versionCode)
    fun getUpdateMode(): String = string("updateMode") ?: "off"
    fun setUpdateMode(mode: String) = put("updateMode", mode)
    /**
     * Shares the "updateMode" key with setUpdateMode. A null intensity removes the key, so
     * getUpdateMode then returns "off".
     */
    fun setForceUpdateIntensity(intensity: String?) = put("updateMode", intensity)

    fun isTaximeterEnabled(): Boolean = prefs.getBoolean("taximeterEnabled", false)
    fun setTaximeterEnabled(enabled: Boolean) = put("taximeterEnabled", enabled)
    fun usesPayInApp(): Boolean = prefs.getBoolean("payInApp", false)
    fun hasPendingRide(): Boolean = prefs.getBoolean("pendingRide", false)
    fun companyIdentifier(): String? = string("companyIdentifier")
    fun getPriceConfig(): String? = string("priceConfig")
    fun setSmsApiActive(active: Boolean) = put("smsApiActive", active)

    // Bank name shown beside the account in the wallet
    var bankName: String?
        get() = string("bankName")
        set(value) = put("bankName", value)

    // Navigation app package chosen in the settings
    fun setDefaultGpsApp(appPackage: String?) = put("navigationApp", appPackage)
    fun getNavigationApp(): String? = string("navigationApp")

    fun getRatingsDayKey(): Int = prefs.getInt("ratingsDayKey", 0)
    fun setRatingsDayKey(key: Int) = put("ratingsDayKey", key)
    fun getRatingsSkip(): Int = prefs.getInt("ratingsSkip", 0)
    fun setRatingsSkip(skip: Int) = put("ratingsSkip", skip)

    fun isTextToSpeechEnabled(): Boolean = prefs.getBoolean("textToSpeech", true)
    /**
     * The key is joined by a string template, so a null key becomes "null". The "ride." prefix
     * means clearLocalRides also forgets these flags.
     */
    fun wasSpeechPlayed(rideId: String, key: Any?): Boolean = prefs.getBoolean("ride.speech.$rideId.$key", false)
    fun setSpeechPlayed(rideId: String, key: Any?) = put("ride.speech.$rideId.$key", true)
    fun isChatSoundEnabled(): Boolean = prefs.getBoolean("chatSound", true)

    fun setSpotlightSeen(value: Boolean) = put("spotlightSeen", value)
    fun isSpotlightShown(): Boolean = prefs.getBoolean("spotlightSeen", false)

    // Last chat message, written by the chat notification, read by the ride screen
    fun setLastChatMessage(message: String) {
        // Each new message resets lastMessageRead to false until setLastMessageRead is called.
        put("lastMessage", message)
        put("lastMessageRead", false)
    }
    fun getLastMessage(): String? = string("lastMessage")
    fun isLastMessageRead(): Boolean = prefs.getBoolean("lastMessageRead", false)
    fun setLastMessageRead() = put("lastMessageRead", true)

    // Driver log (DriverLog)
    fun getDriverLogDate(): String? = string("driverLogDate")
    fun setDriverLogDate(date: String) = put("driverLogDate", date)
    /**
     * -1 means no working start has been recorded.
     */
    fun getStartWorkingTime(): Long = prefs.getLong("startWorkingTime", -1)
    fun setStartWorkingTime(time: Long) = put("startWorkingTime", time)
    fun setWorkingSessionTotal(total: Float) = put("workingSessionTotal", total)
    fun setFirstRideTime(time: Long) = put("firstRideTime", time)
    fun setTodayMoney(money: Float) = put("todayMoney", money)
    fun getTodayMoney(): Float = prefs.getFloat("todayMoney", 0f)

    fun isXiaomiDeclined(): Boolean = prefs.getBoolean("xiaomiDeclined", false)
    fun setXiaomiDeclined(declined: Boolean) = put("xiaomiDeclined", declined)
    fun isAutoStartAllowed(): Boolean = prefs.getBoolean("autoStartAllowed", false)
    fun setAutoStartAllowance(allowed: Boolean) = put("autoStartAllowed", allowed)

    // Session: ride counters, campaigns, ads and news of the home screen
    fun acceptedRideCount(): Int = prefs.getInt("acceptedRideCount", 0)
    fun setAcceptedRideCount(count: Int) = put("acceptedRideCount", count)
    fun notAcceptedRideCount(): Int = prefs.getInt("notAcceptedRideCount", 0)
    fun setNotAcceptedRideCount(count: Int) = put("notAcceptedRideCount", count)
    fun campaignsKey(): String? = string("campaignsKey")
    fun campaignDate(): String? = string("campaignDate")
    fun setCampaignDate(date: String) = put("campaignDate", date)
    /**
     * Empty when nothing has been shown yet.
     */
    fun adsShown(): Collection<String> = prefs.getStringSet("adsShown", null) ?: emptySet()
    /**
     * Builds a new set instead of changing the one getStringSet returned. Adding a uri that is
     * already there leaves the set as it was.
     */
    fun addAdsShown(uri: String) = put("adsShown", adsShown() + uri)
    fun getLastNewsDate(): String? = string("lastNewsDate")
    fun setLastNewsDate(date: String?) = put("lastNewsDate", date)
    /**
     * Null when no list is stored; otherwise Gson parses the stored JSON array into Notification
     * items.
     */
    fun getNewsList(): List<Notification>? =
        string("newsList")?.let { Gson().fromJson(it, Array<Notification>::class.java).toList() }
    fun setNewsList(list: ArrayList<Notification>) = put("newsList", Gson().toJson(list))

    // Rides kept on the device: "currentRide" / "currentTaximeterRide" and the list of next rides
    fun getRide(key: String): RideEntry? = string("ride.$key")?.let { RideEntry.fromJson(JSONObject(it)) }
    /**
     * A null entry removes the key.
     */
    fun setRide(key: String, entry: RideEntry?) = put("ride.$key", entry?.toJson())
    fun setCurrentRide(entry: RideEntry?) = setRide("currentRide", entry)
    /**
     * The key is given without the prefix, e.g. "currentRide", because setRide adds "ride.".
     */
    fun removeLocalKey(key: String) = setRide(key, null)

    /**
     * "{}" when nothing is stored, so getRides then returns an empty list.
     */
    private fun rides(): JSONObject = JSONObject(string("ride.list") ?: "{}")
    fun getRides(): List<RideEntry> = rides().let { all ->
        all.keys().asSequence().map { RideEntry.fromJson(all.getJSONObject(it)) }.toList()
    }
    /**
     * An entry with no rideId is not saved. Saving the same id again replaces the earlier entry.
     */
    fun saveRide(entry: RideEntry) { entry.rideId?.let { put("ride.list", rides().put(it, entry.toJson())) } }
    /**
     * Removing an id that is not present leaves the map unchanged, although it is still written
     * back.
     */
    fun removeRide(rideId: String?) { rideId?.let { put("ride.list", rides().apply { remove(it) }) } }
    /**
     * Stored as a set, so marking the same ride twice keeps one copy.
     */
    fun markRideShown(rideId: String) = put("ride.shown", (prefs.getStringSet("ride.shown", null) ?: emptySet()) + rideId)
    fun getMultipleRides(): String = string("ride.multipleRides") ?: "[]"

    /**
     * -1 when no counter has been set for that ride.
     */
    fun getStartCounter(rideId: String): Long = prefs.getLong("ride.startCounter.$rideId", -1)
    fun setStartCounter(time: Long, rideId: String) = put("ride.startCounter.$rideId", time)
    fun setCancelling(cancelling: Boolean) = put("ride.cancelling", cancelling)
    fun lastRideId(): String? = string("ride.lastRideId")
    fun setRideId(rideId: String) = put("ride.lastRideId", rideId)
    fun savePaymentInfo(rideId: String, info: Any) = put("ride.paymentInfo.$rideId", Gson().toJson(info))

    companion object {
        // Process-wide instance, set only by init.
        private var store: LocalStore? = null

        /** Called by the Application (and by services started without it); later calls do nothing. */
        @Synchronized
        fun init(context: Context) {
            // Uses the application context so no activity is kept alive. @Synchronized means two
            // first calls at the same time still create a single store.
            if (store == null) store = LocalStore(context.applicationContext.getSharedPreferences("app_config", Context.MODE_PRIVATE))
        }

        // Throws IllegalStateException if init has not run yet.
        fun getInstance(): LocalStore = checkNotNull(store) { "LocalStore.init(context) was not called" }

        /** Logout: every value goes. */
        fun reset() = getInstance().prefs.edit().clear().apply()

        /** Drops the rides kept on the device and their per-ride values. */
        fun clearLocalRides() = getInstance().prefs.run {
            // Filters the keys returned by prefs.all, then applies every removal in one edit.
            edit().apply { all.keys.filter { it.startsWith("ride.") }.forEach { remove(it) } }.apply()
        }
    }
}
