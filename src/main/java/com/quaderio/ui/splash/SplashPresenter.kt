/*
 * Runs the splash screen's startup. init first checks for a forced update and for a network
 * connection. It then either validates an existing Parse session or goes straight to the login
 * screen. On a valid session, initialize loads app config, the driver record and city settings,
 * adjusts Firebase topic subscriptions, and routes the view to the taximeter or home screen. The
 * launched flag stops a second run from starting while one is in progress; loginAnonymous and
 * openLoginView both reload config and show the login screen, the former after wiping the user,
 * local store and Room tables.
 */
package com.quaderio.ui.splash

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.DriverLog
import com.quaderio.core.ParseDriver
import com.quaderio.core.ParseDriver.SaveResult
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.City
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.AppKeys
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.launch

/**
 * All UI outcomes go to view; calls made from inside coroutines are wrapped in runOnMainThread.
 */
class SplashPresenter(private val view: SplashViewable) : Presenter(){





    companion object{

        private const val TAG = "SplashPresenter"
        /**
         * subscribeNotificationTopics walks these codes so the driver ends up in the topic for the
         * matching code and out of every other one.
         */
        private val gendersCode: List<String> =
            listOf("1", "2", "3", "4")
    }

    /**
     * Assigned by init; onNetworkConnectionChanged checks isInitialized, so a connectivity event
     * before the first init does nothing.
     */
    private lateinit var appRoomDatabase: AppRoomDatabase
    /**
     * Set to true when init starts a session check and reset when a path ends, so a repeated init
     * call during a run returns early.
     */
    private var launched: Boolean = false
    /**
     * Kept from init and passed to loadIntegrationsConfig each time config is reloaded.
     */
    private var sha1: String? = null
    
    /**
     * Needs AppConfigManager already initialized, so every caller runs it after initialize and
     * loadIntegrationsConfig; a null key skips the view call.
     */
    private suspend fun initFacebook() {
        val config = AppConfigManager.requireConfig()
        val facebookApiKey: String? = config.facebookApiKey
        if (facebookApiKey != null) {
            runOnMainThread { this@SplashPresenter.view.setFacebookApiKey(facebookApiKey) }
        }
    }

    private fun initialize() {
        // The order matters: config and Parse setup must finish before the driver is fetched and
        // its data used.
        launch{
            try {
                Log.d(TAG, "initialize:")
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(sha1)
                initFacebook()
                ParseDriver.initialize()
                RideManager.load()

                val driverDoc = ParseDriver.fetch()
                // A driver that is not logged in goes to the login flow and skips the rest of the
                // startup.
                if (!driverDoc.isLoggedIn()) {
                    openLoginView()
                    return@launch
                }

                val statistics = driverDoc.statistics()
                // Missing statistics or a missing averageDriver key gives 5.0, which places the
                // driver in the top rating topic.
                val ratingAverage: Double = if (statistics != null && statistics.has("averageDriver")) statistics.getDouble("averageDriver") else 5.0

                // Leaving all three rating topics first means only one remains afterwards; for
                // example, a driver moving from 3.5 to 4.2 drops RATING_3_TO_4.
                unsubscribeRatingNotificationTopic()
                subscribeNotificationTopics(ratingAverage)

                DriverLog.checkDriverLogLocal()

                val cityId = driverDoc.city?.objectId

                // City settings are loaded only when the driver has a city id; otherwise the
                // LocalStore city fields keep their old values.
                if (!cityId.isNullOrEmpty()) {

                    // Only the listed fields are requested; the fetched object is then read
                    // through City.city.
                    val cityById = City.getCityById(
                        driverDoc.city?.objectId ?: "",
                        null,
                        null,
                        arrayListOf(
                            "objectId",
                            "nome",
                            "servicos",
                            "configsDriver",
                            "configGeneral"
                        )
                    )

                    if (cityById != null) {
                        val city = City.city
                        if (city != null) {

                            // The driver config is applied first and then the general config, each
                            // only when present on the city.
                            city.getJSONObject("configsDriver")?.let {
                                AppConfigManager.requireConfig().destructuringJsonConfig(it)
                            }

                            city.getJSONObject("configGeneral")?.let {
                                AppConfigManager.requireConfig().destructuringJsonConfig(it)
                            }

                            LocalStore.getInstance().apply {

                                this.cityId = cityById
                                // The services array is stored as JSON text, or null when the city
                                // has none.
                                this.cityServices = city.getJSONArray("servicos")?.toString()
                            }
                        }
                    }
                }

                // Local data is cleared once when the stored app version is not this one
                if (!LocalStore.getInstance().getAppVersion().startsWith("3.22.2")) {
                    // The data is cleared before the version is written, so an exception here
                    // jumps to the catch and the clearing repeats on the next launch.
                    ParseDriver.clearLocalData()
                    LocalStore.getInstance().setAppVersion("3.22.2")
                }

                // The token is fetched asynchronously and is not awaited; it is saved in the
                // listener, possibly after navigation has already happened.
                FirebaseInstanceId.getInstance().instanceId
                    .addOnSuccessListener { instanceIdResult ->
                        Log.d(TAG, "initialize: FirebaseInstanceId  token:" + instanceIdResult.token)
                        ParseDriver.saveToken(instanceIdResult.token)
                    }

                // Reset before navigating so a later init can run again.
                launched = false
                runOnMainThread {
                    if (LocalStore.getInstance().isTaximeterEnabled()) {
                        view.openTaximeter()
                    } else {
                        view.openHome()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launched = false
                // OBJECT_NOT_FOUND leads to wiping the user and showing login; every other error
                // shows the error view.
                if (e is ParseException && e.code == ParseException.OBJECT_NOT_FOUND) {
                    loginAnonymous()
                } else {
                    runOnMainThread {
                        view.showError()
                    }
                }
            }
        }
    }





    /**
     * Clears the session, topics, local store and Room tables, then reloads config so the login
     * screen has its integrations; appRoomDatabase is set by init before this is reachable.
     */
    private fun loginAnonymous() {

        launch {

            try {

                ParseUser.logOut()
                unsubscribeNotificationTopics()
                LocalStore.reset()
                appRoomDatabase.clearAllTables()
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(sha1)
                initFacebook()
                runOnMainThread { view.showLoginScreen() }

            } catch (e: Exception) {
                launched = false
                runOnMainThread { view.showError() }
            }
        }
    }

    /**
     * Leaves the existing session untouched and only switches topics to the logged-out state
     * before showing login.
     */
    private fun openLoginView() {
        Log.d(TAG, "openLoginView:")

        launch {
            try {
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(sha1)
                initFacebook()
                unsubscribeNotificationTopics()
                launched = false
                runOnMainThread { view.showLoginScreen() }
            } catch (e: Exception) {
                launched = false
                runOnMainThread { view.showError() }
            }

        }
    }

    private fun subscribeNotificationTopics(ratingAverage: Double) {
        Log.d(TAG, "subscribeNotificationTopics: ratingAverage:$ratingAverage")
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.unsubscribeFromTopic("com.mobapps.driver.rubbex" + AppKeys.DISABLED_DRIVERS)
        firebaseMessaging.subscribeToTopic("com.mobapps.driver.rubbex" + AppKeys.ACTIVE_DRIVERS)
        firebaseMessaging.subscribeToTopic("com.mobapps.driver.rubbex" + AppKeys.CITY + "_" + ParseDriver.cityId)
        // For example, 2.9 selects RATING_1_TO_3, 3.0 selects RATING_3_TO_4 and 4.0 selects
        // RATING_4_TO_5.
        val ratingTopic: String = if (ratingAverage < 3) {
            AppKeys.RATING_1_TO_3
        } else if (ratingAverage >= 3 && ratingAverage < 4) {
            AppKeys.RATING_3_TO_4
        } else {
            AppKeys.RATING_4_TO_5
        }
        firebaseMessaging.subscribeToTopic("com.mobapps.driver.rubbex" + ratingTopic)
        // A null gender leaves all gender topics as they were.
        val gender = ParseDriver.gender
        if (gender != null) {
            // With gender "2", the driver joins _gender_2 and its city variant and leaves codes 1,
            // 3 and 4; a value not in the list leaves all four.
            for (genderCode in gendersCode) {
                if (gender == genderCode) {
                    val genderTopic = "com.mobapps.driver.rubbex_gender_" + genderCode
                    firebaseMessaging.subscribeToTopic(genderTopic)
                    Log.d(TAG, "subscribeNotificationTopics: subscribeToTopic:$genderTopic")
                    // The city-specific variant is handled only when ParseDriver.cityId is
                    // non-null.
                    val cityId = ParseDriver.cityId
                    if (cityId != null) {
                        val genderTopicCityId = genderTopic + "_cidade_" + cityId
                        firebaseMessaging.subscribeToTopic(genderTopicCityId)
                        Log.d(TAG, "subscribeNotificationTopics: subscribeToTopic:$genderTopicCityId")
                    }
                } else {
                    val genderTopic = "com.mobapps.driver.rubbex_gender_" + genderCode
                    firebaseMessaging.unsubscribeFromTopic(genderTopic)
                    Log.d(TAG, "subscribeNotificationTopics: unsubscribeFromTopic:$genderTopic")
                    val cityId = ParseDriver.cityId
                    if (cityId != null) {
                        val genderTopicCityId = genderTopic + "_cidade_" + cityId
                        firebaseMessaging.unsubscribeFromTopic(genderTopicCityId)
                        Log.d(TAG, "subscribeNotificationTopics: unsubscribeFromTopic:$genderTopicCityId")
                    }
                }
            }
        }
    }

    /**
     * Reverses the first two calls of subscribeNotificationTopics, moving the device into the
     * disabled topic and out of the active one; rating, city and gender topics stay as they are.
     */
    private fun unsubscribeNotificationTopics() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic("com.mobapps.driver.rubbex" + AppKeys.DISABLED_DRIVERS)
        firebaseMessaging.unsubscribeFromTopic("com.mobapps.driver.rubbex" + AppKeys.ACTIVE_DRIVERS)
    }

    /**
     * Clears every rating bucket so subscribeNotificationTopics can add back exactly one.
     */
    private fun unsubscribeRatingNotificationTopic() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.unsubscribeFromTopic("com.mobapps.driver.rubbex" + AppKeys.RATING_1_TO_3)
        firebaseMessaging.unsubscribeFromTopic("com.mobapps.driver.rubbex" + AppKeys.RATING_3_TO_4)
        firebaseMessaging.unsubscribeFromTopic("com.mobapps.driver.rubbex" + AppKeys.RATING_4_TO_5)
    }

    /**
     *  *******************************
     *     GENERIC METHODS
     * *******************************
     */


    public override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
        Log.d(TAG, "onNetworkConnectionChanged: isConnected=$isConnected airplaneMode=$airplaneMode")
        // Only reacts after init has stored the database at least once.
        if(::appRoomDatabase.isInitialized) {
            launch {
                runOnMainThread {
                    if (isConnected) {
                        view.hideNoConnection()
                        // Reconnecting re-runs init with the stored database and sha1; the
                        // launched guard drops it if a run is still active.
                        init(appRoomDatabase, sha1)
                    } else {
                        view.showNoConnection()
                    }
                }
            }
        }
    }


    /**
     *  *******************************
     *     GENERIC METHODS
     * *******************************
     */

    fun init(
        appRoomDatabase: AppRoomDatabase,
        sha1: String?
    ) {
        Log.d(TAG, "init launched=$launched")
        this.sha1 = sha1
        this.appRoomDatabase = appRoomDatabase

        // The arguments are stored before this check, so a skipped call still updates the values
        // used by later runs.
        if (launched) return

        // A force mode takes effect only when the stored version code is above 214; for example, a
        // code of 214 with force sets the mode to off below and startup continues.
        if( LocalStore.getInstance().getUpdateMode().equals("force") && LocalStore.getInstance().getVersionCode()>214) {
            view.showUpdateRequired()

        }else{

            if(LocalStore.getInstance().getVersionCode()<=214) {
                LocalStore.getInstance().setUpdateMode("off")
            }

            // With no connection, the view shows the offline state, and onNetworkConnectionChanged
            // retries init later.
            if (CapabilityManager.get().isNetworkConnected) {
                launched = true
                try {

                    var sessionChecked = false

                    if (ParseUser.getCurrentUser() != null) {

                        Log.d(TAG, "checkSessionIsValid: ")
                        // The callback routes the result: SUCCESS runs initialize,
                        // INVALID_SESSION_TOKEN wipes the user and shows login, and any other
                        // result shows an error.
                        ParseDriver.validateSession {
                            when(it) {
                                SaveResult.SUCCESS -> {
                                    Log.d(TAG, "SUCCESS: ")
                                    initialize()
                                }

                                SaveResult.INVALID_SESSION_TOKEN -> {
                                    Log.d(TAG, "INVALID_SESSION_TOKEN: ")
                                    loginAnonymous()
                                }

                                else -> {
                                    Log.d(TAG, "Others: ")
                                    launched = false
                                    view.showError()
                                }

                            }
                        }

                        // Set right after the callback is registered, whatever its result, so
                        // openLoginView runs only when there is no current user.
                        sessionChecked = true
                    }

                    if (!sessionChecked) openLoginView()

                } catch (e: Exception) {

                    // Catches only failures thrown while starting the check; results from the
                    // callback are handled in its own branches.
                    e.printStackTrace()
                    launched = false
                    view.showError()
                }
            } else {
                launched = false
                view.showNoConnection()
            }
        }
    }



}
