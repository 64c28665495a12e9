package com.quaderio.ui.rideinprogress

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.EditText
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.mobapps.driver.rubbex.R
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.get
import com.quaderio.services.NotificationService
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.riderequest.RideRequestFragment
import `in`.shadowfax.proswipebutton.ProSwipeButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** A pushed ride request accepted, the ride run up to its start (PIN checked) and a passenger cancel by push. */
@RunWith(RobolectricTestRunner::class)
class RideFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun status(row: ParseObject) = ParseQuery.getQuery<ParseObject>("Corrida").get(row.objectId).getParseObject("status")!!.objectId
    private fun MainActivity.next() = findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
    private fun MainActivity.waitNext(label: Int) = assertTrue(Device.idleUntil { next()?.text == getString(label) && next().isEnabled && next().hasOnClickListeners() })
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    private fun acceptRequest(): Pair<ActivityController<MainActivity>, ParseObject> {
        Backend.newDriver("online" to true)
        runBlocking { ParseDriver.fetch(); AppConfigManager.initialize() }
        val row = ParseObject("Corrida").apply {
            put("status", ParseObject.createWithoutData("StatusCorrida", "newRequest"))
            put("origem", ParseGeoPoint(-22.90, -47.06))
            put("addressOriginText", "Rua das Flores, 10")
            put("cliente", ParseObject("Cliente").apply { put("nome", "Bia"); save() })
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            put("metodo_pagamento", ParseObject.createWithoutData("MetodoPagamento", "money"))
            put("pinCode", "1234")
            put("chat", ParseObject("Chat").apply { save() })
            save()
        }
        RideManager.currentRequest = runBlocking { ParseRide.get(row.objectId) }
        val c = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newRideRequestIntent(app)).setup()
        assertTrue(Device.idleUntil { c.get().findViewById<android.view.View>(R.id.rideRequestAccept) != null })
        c.get().findViewById<android.view.View>(R.id.rideRequestAccept).performClick()
        c.get().waitNext(R.string.arrived)
        return c to row
    }

    private fun enterPin(pin: String) {
        assertTrue(Device.idleUntil { dialog()?.isShowing == true && dialog()?.findViewById<EditText>(R.id.pinCodeInput) != null })
        dialog()!!.findViewById<EditText>(R.id.pinCodeInput).setText(pin)
        dialog()!!.getButton(BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aPushedRequestIsAcceptedAndTheRideScreenShown() {
        val (c, row) = acceptRequest()
        val fm = c.get().supportFragmentManager
        assertNotNull(fm.findFragmentByTag(RideInProgressFragment.TAG))
        assertNull(fm.findFragmentByTag(RideRequestFragment.TAG))
        assertEquals("accepted", status(row))
        assertEquals(ParseDriver.driverId(), ParseQuery.getQuery<ParseObject>("Corrida").get(row.objectId).getParseObject("taxista")!!.objectId)
    }

    @Test
    fun theRideStartsOnlyWithTheClientsPin() {
        val (c, row) = acceptRequest()
        val a = c.get()
        a.next().performClick()
        a.waitNext(R.string.bt_iniciar_corrida)
        assertEquals("waitingClient", status(row))
        a.next().performClick()
        enterPin("0000")
        assertTrue(Device.idleUntil { dialog()?.let { shadowOf(it).message } == a.getString(R.string.fragment_ride_in_progress_pincode_wrong) })
        assertEquals("waitingClient", status(row))
        a.waitNext(R.string.bt_iniciar_corrida)
        a.next().performClick()
        enterPin("1234")
        a.waitNext(R.string.activity_finalizar_corrida)
        assertEquals("started", status(row))
    }

    @Test
    fun aPassengerCancelByPushEndsTheCurrentRide() {
        val (c, row) = acceptRequest()
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(
            RemoteMessage(bundleOf("from" to "123456", "rideId" to row.objectId, "status" to "canceledByClient")))
        assertEquals("canceledByClient", status(row))
        val open = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(MainActivity.EXTRA_OPEN) == MainActivity.OPEN_RIDE_CANCELLED }
        c.newIntent(open!!)
        assertTrue(Device.idleUntil { c.get().supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG) == null })
    }
}
