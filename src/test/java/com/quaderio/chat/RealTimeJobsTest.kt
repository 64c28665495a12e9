package com.quaderio.chat

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RealTimeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Bia's accepted ride with a chat, current for a new driver. */
    private fun currentRide(): ParseObject {
        val chat = ParseObject("Chat").apply { save() }
        val ride = ParseObject("Corrida").apply {
            put("taxista", Backend.newDriver())
            put("status", ParseRide.Status.Accepted().parseObject)
            put("chat", chat)
            put("cliente", ParseObject("Cliente").apply { put("nome", "Bia"); save() })
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            save()
        }
        AppConfig2.getInstance().setRide("currentRide", AppConfig2.RideEntry(ride.objectId, "accepted"))
        runBlocking { ParseDriver.fetch(); AppConfigManager.initialize(); RideManager.load() }
        return ride
    }

    @Test
    fun chatSendsToParseAndBrokerAndShowsThePassenger() {
        val chatId = currentRide().getParseObject("chat")!!.objectId
        val channel = ConnectionFactory().apply { host = "127.0.0.1"; username = "driver"; password = "RABBITMQ_PASSWORD" }
            .newConnection().createChannel()
        val sent = CopyOnWriteArrayList<String>()
        val queue = channel.queueDeclare().queue
        channel.queueBind(queue, "amq.topic", chatId + "rubbexClient")
        channel.basicConsume(queue, true, DeliverCallback { _, m -> sent.add(String(m.body)) }) { _ -> }

        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newChatIntent(app)).setup().get()
        assertTrue(Device.idleUntil {
            screen.findViewById<TextView>(R.id.chatClientName)?.text?.toString() == "Bia" && ChatManager.isConnected() &&
                screen.findViewById<RecyclerView>(R.id.chatMessages)?.adapter != null
        })
        listOf("  ", "Chegando").forEach {
            screen.findViewById<EditText>(R.id.chatMessageInput).setText(it)
            screen.findViewById<View>(R.id.chatSendButton).performClick()
        }

        fun stored() = ParseQuery.getQuery<ParseObject>("Chat").get(chatId).getJSONArray("chat")
        assertTrue(Device.idleUntil { stored() != null && sent.isNotEmpty() })
        assertEquals(1, stored()!!.length())
        assertEquals("Chegando", stored()!!.getJSONObject(0).getString("mensagem"))
        assertTrue(sent[0].contains("\"mensagem\":\"Chegando\""))

        val rows = screen.findViewById<RecyclerView>(R.id.chatMessages).adapter!!
        assertTrue(Device.idleUntil { rows.itemCount == 1 })
        channel.basicPublish("amq.topic", chatId + "rubbexDriver", null,
            """{"nameValuePairs":{"type":"chat","mensagem":"Estou aqui","time":1,"messageId":"p1"}}""".toByteArray())
        assertTrue(Device.idleUntil { rows.itemCount == 2 })
        channel.connection.close()
    }

    @Test
    fun fixesAreStoredAsTheRidesTrack() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        runCatching {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val rideId = currentRide().objectId
        Robolectric.setupService(ForegroundService::class.java)

        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        fun track() = runBlocking(Dispatchers.IO) { AppRoomDatabase.get(app).trackDAO().getAllPoints(rideId) }
        var n = 0
        assertTrue(Device.idleUntil {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -22.90 + n++ * 0.0001; longitude = -47.06; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            track().isNotEmpty()
        })
    }

    @Test
    fun tappingTheBubbleOpensTheApp() {
        val service = Robolectric.buildService(BubbleService::class.java).create().startCommand(0, 1).get()
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.single()
        val bubble = overlay.findViewById<View>(R.id.bubbleView)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
