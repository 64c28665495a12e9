/*
 * Robolectric tests that run the app's real-time paths against the backend and message broker
 * named in BuildConfig. Most tests seed data through Backend, usually an accepted ride from
 * currentRide, then drive an activity or service. They then poll with Device.idleUntil until the
 * effect shows on the server, the broker or the screen. listen binds a throwaway queue on
 * amq.topic so a test sees what the app publishes, and the same channel can publish to the app.
 * stop closes the broker connection and any ForegroundService after each test.
 */
package com.quaderio.chat

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.maps.android.PolyUtil
import com.mobapps.driver.rubbex.BuildConfig
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.*
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.BubbleService
import com.quaderio.services.ForegroundService
import com.quaderio.ui.main.MainActivity
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DeliverCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RealTimeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so tests that never use the broker open no connection; stop checks isInitialized
     * before closing it.
     */
    private val broker = lazy { ConnectionFactory().apply { host = BuildConfig.REALTIME_HOST; username = BuildConfig.REALTIME_USER; password = BuildConfig.REALTIME_PASSWORD }.newConnection().createChannel() }

    /**
     * Set only by startService, so stop destroys the service only when a test created it.
     */
    private var service: ServiceController<ForegroundService>? = null

    @After
    fun stop() {
        service?.destroy()
        if (broker.isInitialized()) broker.value.connection.close()
    }

    /** What the broker routes with [key] on amq.topic, as the other side gets it. */
    private fun listen(key: String) = CopyOnWriteArrayList<String>().also { got ->
        val queue = broker.value.queueDeclare().queue
        // The no-argument queueDeclare gives a server-named, exclusive, auto-deleted queue, so
        // each call gets a fresh queue bound to this one key.
        broker.value.queueBind(queue, "amq.topic", key)
        // Messages are auto-acknowledged and added on the client's consumer thread, which is why a
        // CopyOnWriteArrayList is read from the test thread.
        broker.value.basicConsume(queue, true, DeliverCallback { _, m -> got.add(String(m.body)) }) { _ -> }
    }

    /** The service as Android starts it, with the WorkManager the app would have (in-memory store). */
    private fun startService() {
        // On a phone the app's process is named after its package; Robolectric leaves applicationInfo's name null
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).setExecutor(Executors.newSingleThreadExecutor()).build()
        // Registered as the process-wide WorkManager before the service exists, so work it
        // enqueues runs on the single-thread executor with the test database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // create() runs onCreate only; no start command is sent.
        service = Robolectric.buildService(ForegroundService::class.java).create()
    }

    /** Location allowed, then GPS fixes a few metres apart until [done]. */
    private fun fixesUntil(done: () -> Boolean): Boolean {
        // Permissions come first, so the location manager created next can take fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Called only for its side effect: the app's location manager exists before
        // Device.fixesUntil simulates fixes.
        AppLocationManager.getManager(app)
        return Device.fixesUntil(done)
    }

    /** Bia's accepted ride with a chat holding [history], current for a new driver. */
    private fun currentRide(vararg history: Map<String, Any>): ParseObject {
        // An empty history leaves the chat field unset instead of storing an empty list.
        val chat = ParseObject("Chat").apply { if (history.isNotEmpty()) put("chat", history.toList()); save() }
        val ride = ParseObject("Corrida").apply {
            // newDriver signs up and stays logged in, so the ride's driver is the app's current
            // user.
            put("taxista", Backend.newDriver())
            put("status", ParseRide.Status.Accepted().parseObject)
            put("chat", chat)
            put("cliente", ParseObject("Cliente").apply { put("nome", "Bia"); save() })
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            save()
        }
        // The ride is recorded as current locally, then the driver, configuration and ride manager
        // load in that order within one blocking call.
        LocalStore.getInstance().setRide("currentRide", LocalStore.RideEntry(ride.objectId, "accepted"))
        runBlocking { ParseDriver.fetch(); AppConfigManager.initialize(); RideManager.load() }
        return ride
    }

    @Test
    fun chatSendsToParseAndBrokerAndShowsThePassenger() {
        // The app publishes chat under the chat id plus rubbexClient; the passenger's side is
        // reached through the rubbexDriver key used below.
        val chatId = currentRide().getParseObject("chat")!!.objectId
        val sent = listen(chatId + "rubbexClient")

        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newChatIntent(app)).setup().get()
        // All three conditions must hold before typing, so the sends run on a loaded screen with a
        // connected chat.
        assertTrue(Device.idleUntil {
            screen.findViewById<TextView>(R.id.chatClientName)?.text?.toString() == "Bia" && ChatManager.isConnected() &&
                screen.findViewById<RecyclerView>(R.id.chatMessages)?.adapter != null
        })
        // The blank entry goes first; the checks below expect only Chegando to be stored and
        // published.
        listOf("  ", "Chegando").forEach {
            screen.findViewById<EditText>(R.id.chatMessageInput).setText(it)
            screen.findViewById<View>(R.id.chatSendButton).performClick()
        }

        // Read over REST, so the server's copy is checked rather than the app's own object.
        fun stored() = Backend.row("Chat", chatId).optJSONArray("chat")
        assertTrue(Device.idleUntil { stored() != null && sent.isNotEmpty() })
        assertEquals(1, stored()!!.length())
        assertEquals("Chegando", stored()!!.getJSONObject(0).getString("mensagem"))
        assertTrue(sent[0].contains("\"mensagem\":\"Chegando\""))

        val rows = screen.findViewById<RecyclerView>(R.id.chatMessages).adapter!!
        assertTrue(Device.idleUntil { rows.itemCount == 1 })
        // Publishing in the app's JSON shape on the driver key stands for the passenger; a second
        // row must appear.
        broker.value.basicPublish("amq.topic", chatId + "rubbexDriver", null,
            """{"nameValuePairs":{"type":"chat","mensagem":"Estou aqui","time":1,"messageId":"p1"}}""".toByteArray())
        assertTrue(Device.idleUntil { rows.itemCount == 2 })
    }

    @Test
    fun theChatHistoryShowsEveryMessageThatHasNoId() {
        // One passenger message carries a messageId, one has none, one is marked motorista; the
        // screen must list all three.
        currentRide(mapOf("mensagem" to "Oi", "time" to 1, "messageId" to "p1"), mapOf("mensagem" to "Tudo bem?", "time" to 2),
            mapOf("mensagem" to "Chegando", "time" to 3, "motorista" to true))
        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newChatIntent(app)).setup().get()
        assertTrue(Device.idleUntil { screen.findViewById<RecyclerView>(R.id.chatMessages)?.adapter?.itemCount == 3 })
    }

    @Test
    fun fixesAreStoredAsTheRidesTrackAndSentWhenItEnds() {
        val rideId = currentRide().objectId
        startService()
        // Room rejects main-thread queries by default, hence Dispatchers.IO; the wait ends once
        // any point is stored under this ride's id.
        assertTrue(fixesUntil { runBlocking(Dispatchers.IO) { AppRoomDatabase.get(app).trackDAO().getAllPoints(rideId) }.isNotEmpty() })

        assertTrue(runBlocking { RideManager.finishRide() })
        // The first trackDriver entry must be a routeToClient leg whose encoded polyline decodes
        // to at least one point.
        val track = ParseQuery.getQuery<ParseObject>("Corrida").get(rideId).getJSONArray("trackDriver")!!.getJSONObject(0)
        assertEquals("routeToClient", track.getString("type"))
        assertTrue(PolyUtil.decode(track.getString("polyline")).isNotEmpty())
    }

    @Test
    fun theServiceSendsTheRidesLocationAndStatusToTheBroker() {
        val rideId = currentRide().objectId
        val got = listen(rideId + "rubbex")
        startService()
        assertTrue(fixesUntil { got.any { it.contains("\"type\":\"location\"") } })
        // The status reaches the service as a local broadcast; the wait ends when the broker
        // carries it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(ForegroundService.ACTION_STATUS_RIDE).putExtra("rideId", rideId).putExtra("status", "started"))
        assertTrue(Device.idleUntil { got.any { it.contains("\"status\":\"started\"") } })
    }

    @Test
    fun theIntegrityWorkerSendsTheLastFixToTheDriver() {
        val driver = Backend.newDriver()
        runBlocking { ParseDriver.fetch() }
        val before = AppLocationManager.getLastLocation()
        // Identity comparison, so any newly delivered Location counts, even at the same
        // coordinates.
        assertTrue(fixesUntil { AppLocationManager.getLastLocation() !== before })
        shadowOf(Looper.getMainLooper()).idle() // the last fix delivered before the service observes fixes
        val fix = AppLocationManager.getLastLocation()!!
        startService()
        fun at() = Backend.row("Taxista", driver.objectId).optJSONObject("location")
        val saved = Device.idleUntil { at() != null }
        // On failure, the message lists the integrity work's state.
        assertTrue("integrity work: ${WorkManager.getInstance(app).getWorkInfosByTag("SERVICE_INTEGRITY_WORK_TAG").get()}", saved)
        // The driver row's saved latitude must equal the last fix to within 1e-7.
        assertEquals(fix.latitude, at()!!.getDouble("latitude"), 1e-7)
    }

    @Test
    fun homeShowsWhenTheGpsIsOff() {
        Backend.newDriver()
        val off = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.homeLocationOff)
        // GPS off must show the warning and GPS on must hide it; (visible) != on expresses both,
        // in that order.
        listOf(false, true).forEach { on ->
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            assertTrue(Device.idleUntil { (off.visibility == View.VISIBLE) != on })
        }
    }

    @Test
    fun goingOnlineAndOfflineRecordsTheDaysWorkingTime() {
        val driver = Backend.newDriver()
        runBlocking { ParseDriver.fetch() } // as the splash leaves it
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a fix, and home's start has read the driver (it sets an online driver without a ride offline)
        assertTrue(fixesUntil { AppLocationManager.getLastLocation() != null && home.findViewById<TextView>(R.id.homeDriverName).text == "Ana" })
        val toggle = home.findViewById<Button>(R.id.homeToggleStatus)
        // The first click must bring the go-offline label, meaning the driver is online; the
        // second must return to go-online.
        listOf(R.string.home_go_offline, R.string.home_go_online).forEach { next ->
            toggle.performClick()
            assertTrue(Device.idleUntil { toggle.text == home.getString(next) })
        }
        // the query hands back the app's pinned copy of the day's log: it holds the time and has been saved
        assertTrue(Device.idleUntil {
            // A time above zero shows the online stretch was counted, and not dirty shows it was
            // saved.
            ParseQuery.getQuery<ParseObject>("DriverLog").whereEqualTo("taxista", driver).find().any { !it.isDirty && it.getLong("tempo_total_dia") > 0 }
        })
    }

    @Test
    fun tappingTheBubbleOpensTheApp() {
        // startCommand(0, 1) delivers one start with no flags and start id 1.
        val service = Robolectric.buildService(BubbleService::class.java).create().startCommand(0, 1).get()
        // single() fails unless the service added exactly one overlay view.
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.single()
        val bubble = overlay.findViewById<View>(R.id.bubbleView)
        // A down and an up at the same point, both at time 0, make a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        // The started activity is read from the application's shadow, since the service starts it
        // and not an activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
