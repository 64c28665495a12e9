/*
 * Sets up the process-wide services when the app starts and tracks whether any activity is on
 * screen. onCreate starts Firebase, registers the City, Campaign and Service subclasses, and then
 * configures Parse with the local datastore. After that it opens LocalStore, the Room database and
 * notifications, and registers CapabilityManager for three system broadcasts. The class also
 * registers itself for activity lifecycle callbacks, but only the started and stopped pair does
 * any work, moving the shared counter that isInForeground reads.
 */
package com.quaderio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.mobapps.driver.rubbex.BuildConfig
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseUser
import com.quaderio.core.LocalStore
import com.quaderio.core.AppNotificationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.data.Campaign
import com.quaderio.data.City
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase

open class MobAppsApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Number of activities between onStart and onStop. It lives in the companion so code
         * without the Application instance can read it.
         */
        private var startedActivities = 0

        /**
         * Moving from one activity to another starts the next one before the last one stops, so
         * the count goes 1 → 2 → 1 and never reads zero in between.
         */
        fun isInForeground(): Boolean = startedActivities > 0

        /**
         * Ends the Parse session and clears every LocalStore value; LocalStore.init must already
         * have run, because reset goes through getInstance.
         */
        fun logOutUser() {
            ParseUser.logOut()
            LocalStore.reset()
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The subclasses are registered before Parse.initialize, the order the Parse SDK requires
        // for queries to return these types.
        ParseObject.registerSubclass(City::class.java)
        ParseObject.registerSubclass(Campaign::class.java)
        ParseObject.registerSubclass(Service::class.java)
        // A slash is appended to the server URL. enableLocalDataStore is what makes the pinning
        // used by ParseRide.getAllLocal and removeLocal work.
        Parse.initialize(Parse.Configuration.Builder(this)
            .applicationId(BuildConfig.PARSE_APP_ID)
            .clientKey(BuildConfig.PARSE_CLIENT_KEY)
            .server(BuildConfig.PARSE_SERVER_URL + "/")
            .enableLocalDataStore()
            .build())

        // Runs before anything later in the app calls LocalStore.getInstance; a repeated init from
        // a service does nothing.
        LocalStore.init(this)
        AppRoomDatabase.get(this)
        AppNotificationManager.initialize(this)
        // One receiver handles location provider changes, airplane mode and ACTION_TIME_TICK; the
        // once-a-minute tick only reaches receivers registered in code, as here.
        registerReceiver(CapabilityManager.get(this), IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        })
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) { startedActivities++ }
    override fun onActivityStopped(activity: Activity) { startedActivities-- }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
