/*
 * Drives NotificationService by handing it RemoteMessage bundles directly and checks what each
 * message leads to. The cases are the notification stored in Room and posted to the system, the
 * screen its tap opens, dropping pushes from another city's topic, campaign, update and taximeter
 * actions, and the ride-request alert sound in AppNotificationManager. push builds a fresh service
 * for every message, and its sender defaults to a plain id rather than a topic. Work that the
 * service finishes later is awaited with Device.idleUntil or by idling the main looper before
 * asserting.
 */
package com.quaderio.services

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.mobapps.driver.rubbex.R
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppNotificationManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each call sets up a new service instance and feeds it one message built from the pairs, with
     * from as the message's sender.
     */
    private fun push(vararg data: Pair<String, String>, from: String = "123456") = Robolectric.setupService(NotificationService::class.java)
        .onMessageReceived(RemoteMessage(bundleOf("from" to from, *data)))
    /**
     * Reads the stored messages on a worker thread that is joined before returning, because Room
     * does not allow queries on the main thread by default; m carries the result out of the
     * thread.
     */
    private fun stored(): List<String?> { var m = listOf<String?>(); thread { m = AppRoomDatabase.get(app).notificationDao().getAllNotifications().map { it.message } }.join(); return m }

    @Test
    fun aPushIsStoredAndShownAndItsTapOpensIt() {
        Backend.newDriver()
        push("title" to "Aviso", "body" to "Nova campanha")
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        Device.idleUntil { posted.allNotifications.isNotEmpty() }
        // The posted notification's contentIntent is a PendingIntent, and its saved Intent is what
        // a tap would start.
        val tap = shadowOf(posted.allNotifications.single().contentIntent).savedIntent
        assertEquals(listOf("Nova campanha"), stored())
        assertEquals(AllNotificationsActivity::class.java.name, tap.component?.className)
        // Starting the screen with that same intent must show the stored notification's message
        // and title.
        val a = Robolectric.buildActivity(AllNotificationsActivity::class.java, tap).setup().get()
        assertTrue(Device.idleUntil { a.findViewById<TextView>(R.id.notificationMessage)?.text.toString() == "Nova campanha" })
        assertEquals("Aviso", a.findViewById<TextView>(R.id.notificationTitle).text.toString())
    }

    @Test
    fun aPushOnAnotherCitysTopicIsDropped() {
        Backend.newDriver()
        // The driver's city; only pushes from this city's topic are kept.
        LocalStore.getInstance().cityId = "cidadeCampinas"
        // Topic senders end in a city id. The first push names another city and is dropped, while
        // the second matches and is stored.
        push("body" to "Outra", from = "/topics/com.mobapps.driver.rubbex_cidade_cidadeOutra")
        push("body" to "Esta", from = "/topics/com.mobapps.driver.rubbex_cidade_cidadeCampinas")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Esta"), stored())
    }

    @Test
    fun aCampaignCompletedWhileHomeIsShowingOpensItsDetails() {
        Backend.newDriver()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With MainActivity in front, a CampaignCompleted action starts CampaignDetailsActivity
        // with the campaign id under CAMPAIGN_KEY_ID.
        push("action" to "com.quaderio.CampaignCompleted", "campaignIds" to "camp1")
        val details = Device.nextStarted(home)!!
        assertEquals(CampaignDetailsActivity::class.java.name to "camp1", details.component?.className to details.getStringExtra("CAMPAIGN_KEY_ID"))
    }

    @Test
    fun aSecondRideRequestsAlertSilencesTheFirst() {
        Backend.newDriver()
        runBlocking { AppConfigManager.initialize() }
        // Every media file reports a 60-second duration, so the first alert is still playing when
        // the second one starts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        AppNotificationManager.showRideRequestNotification(app)
        val first = AppNotificationManager.mediaPlayer!!
        AppNotificationManager.showRideRequestNotification(app)
        // Showing a second alert releases the first player, which Robolectric reports as state
        // END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        // Stops the second alert so its player does not outlive the test.
        AppNotificationManager.cancelRideRequestNotification(app)
    }

    @Test
    fun forceUpdateIsStoredAndATaximeterRideIsConfirmed() {
        Backend.newDriver()
        // versionCode arrives as text and is stored as the integer 7.
        push("action" to "forceUpdate", "versionCode" to "7", "intensity" to "force")
        assertEquals(7, LocalStore.getInstance().getVersionCode())
        assertEquals("force", LocalStore.getInstance().getUpdateMode())
        var rideId: String? = null
        // Registers for the same local broadcast, QR_CODE_CONFIRM, that a taximeterRide push
        // sends, and records the rideId extra it carries.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { rideId = i.getStringExtra("rideId") }
        }, IntentFilter("QR_CODE_CONFIRM"))
        push("action" to "taximeterRide", "rideId" to "corrida1")
        assertTrue(Device.idleUntil { rideId == "corrida1" })
    }
}
