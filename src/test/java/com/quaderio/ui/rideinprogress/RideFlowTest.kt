/*
 * Each test seeds a driver, a ride row in the backend and RideManager's current request. It then
 * opens the home activity with the ride-request intent, taps through the screens and reads the row
 * back to check the saved status and fields. The helpers build this state in order: openRequest
 * creates it, acceptRequest accepts with a known PIN and lets the ride screen finish its loads,
 * and enter fills and confirms the latest dialog. Status is compared by the objectId of the row's
 * status pointer, such as newRequest, accepted, waitingClient, started or completed. RideManager's
 * current request and ride are shared state that the flows set and clear.
 */
package com.quaderio.ui.rideinprogress

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.mobapps.driver.rubbex.R
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.data.get
import com.quaderio.ridecancel.RideCancelActivity
import com.quaderio.services.NotificationService
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.riderequest.RideRequestFragment
import `in`.shadowfax.proswipebutton.ProSwipeButton
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

/** A pushed ride request accepted, rejected or left to time out; the ride run (PIN and toll checked) to the client's rating; a company delivery; cancels by the passenger (push) and by the driver (cancel page). */
@RunWith(RobolectricTestRunner::class)
class RideFlowTest {
    /**
     * Read on each access, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun ride(row: ParseObject) = Backend.row("Corrida", row.objectId)
    /**
     * A ride's status is a pointer, so its objectId names the state, for example "waitingClient".
     */
    private fun status(row: ParseObject) = ride(row).getJSONObject("status").getString("objectId")
    private fun MainActivity.next() = findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
    /**
     * Waits until the swipe button shows the label, is enabled and has a listener, so the next
     * performClick is not lost on a button still being set up.
     */
    private fun MainActivity.waitNext(label: Int) = assertTrue(Device.idleUntil { next()?.text == getString(label) && next().isEnabled && next().hasOnClickListeners() })
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Returns the controller as well as the row, so tests can send new intents or pause and resume
     * the activity.
     */
    private fun openRequest(vararg fields: Pair<String, Any>): Pair<ActivityController<MainActivity>, ParseObject> {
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
            put("chat", ParseObject("Chat").apply { save() })
            // The caller's fields are put after the defaults, so one can replace a default, as the
            // delivery test does with "servico".
            fields.forEach { (key, value) -> put(key, value) }
            save()
        }
        // The current request must hold the ride fetched from the saved row before MainActivity
        // starts with the request intent.
        RideManager.currentRequest = runBlocking { ParseRide.get(row.objectId) }
        val c = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newRideRequestIntent(app)).setup()
        assertTrue(Device.idleUntil { c.get().findViewById<View>(R.id.rideRequestAccept) != null })
        return c to row
    }

    /**
     * The PIN "1234" comes before the caller's fields; the destructured first element is the
     * activity controller.
     */
    private fun acceptRequest(vararg fields: Pair<String, Any>) = openRequest("pinCode" to "1234", *fields).also { (c) ->
        c.get().findViewById<View>(R.id.rideRequestAccept).performClick()
        c.get().waitNext(R.string.arrived)
        // the ride's details are shown (that sets the button to "arrived" once more), as the driver sees them before a tap
        assertTrue(Device.idleUntil { c.get().findViewById<View>(R.id.clientInfoContainer)?.visibility == View.VISIBLE })
        settle()
    }

    /** The screen's other loads of the ride end, as they do before a driver's first tap: one that answers after a save sets the ride's old status back. */
    private fun settle() = Device.idleUntil(2) { false }

    private fun enter(input: Int, text: String) {
        // Waits for a showing dialog that contains the input, then types into it and presses its
        // positive button.
        assertTrue(Device.idleUntil { dialog()?.isShowing == true && dialog()?.findViewById<EditText>(input) != null })
        dialog()!!.findViewById<EditText>(input).setText(text)
        dialog()!!.getButton(BUTTON_POSITIVE).performClick()
    }

    /** The request screen closed and the ride is still a new request of nobody. */
    private fun assertLeft(c: ActivityController<MainActivity>, row: ParseObject) {
        assertTrue(Device.idleUntil { c.get().supportFragmentManager.findFragmentByTag(RideRequestFragment.TAG) == null })
        assertNull(RideManager.currentRequest)
        // A rejected or expired request keeps status newRequest and gains no taxista pointer.
        assertEquals("newRequest", status(row))
        assertNull(ride(row).opt("taxista"))
    }

    @Test
    fun aPushedRequestIsAcceptedAndTheRideScreenShown() {
        val (c, row) = acceptRequest()
        val fm = c.get().supportFragmentManager
        assertNotNull(fm.findFragmentByTag(RideInProgressFragment.TAG))
        assertNull(fm.findFragmentByTag(RideRequestFragment.TAG))
        assertEquals("accepted", status(row))
        // The ride's taxista pointer is the logged-in driver.
        assertEquals(ParseDriver.driverId(), ride(row).getJSONObject("taxista").getString("objectId"))
    }

    @Test
    fun theRideStartsOnlyWithTheClientsPin() {
        val (c, row) = acceptRequest()
        val a = c.get()
        // The first tap marks arrival: the status becomes waitingClient and the button then asks
        // to start.
        a.next().performClick()
        a.waitNext(R.string.bt_iniciar_corrida)
        assertEquals("waitingClient", status(row))
        a.next().performClick()
        // A wrong PIN shows the wrong-PIN message in a dialog and leaves the status unchanged, and
        // the start button is offered again.
        enter(R.id.pinCodeInput, "0000")
        assertTrue(Device.idleUntil { dialog()?.let { shadowOf(it).message } == a.getString(R.string.fragment_ride_in_progress_pincode_wrong) })
        assertEquals("waitingClient", status(row))
        a.waitNext(R.string.bt_iniciar_corrida)
        a.next().performClick()
        // The pinCode saved with the row, "1234", starts the ride.
        enter(R.id.pinCodeInput, "1234")
        a.waitNext(R.string.activity_finalizar_corrida)
        assertEquals("started", status(row))
    }

    @Test
    fun aPassengerCancelByPushEndsTheCurrentRide() {
        val (c, row) = acceptRequest()
        // The push carries the ride id and the new status; once it is handled, the backend row
        // reads canceledByClient.
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(
            RemoteMessage(bundleOf("from" to "123456", "rideId" to row.objectId, "status" to "canceledByClient")))
        assertEquals("canceledByClient", status(row))
        // Home is started with the ride-cancelled open extra; that intent is found among the
        // started activities and delivered to the running activity, which then drops the ride
        // screen.
        val open = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(MainActivity.EXTRA_OPEN) == MainActivity.OPEN_RIDE_CANCELLED }
        c.newIntent(open!!)
        assertTrue(Device.idleUntil { c.get().supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG) == null })
    }

    @Test
    fun theStartedRideRunsToItsTollPriceAndTheClientsRating() {
        // hasToll makes the finish step ask for a toll price in a dialog.
        val (c, row) = acceptRequest("hasToll" to true)
        val a = c.get()
        a.next().performClick()
        a.waitNext(R.string.bt_iniciar_corrida)
        a.next().performClick()
        enter(R.id.pinCodeInput, "1234")
        a.waitNext(R.string.activity_finalizar_corrida)
        // 1 km run with the client, as the tracking service stores its fixes
        runBlocking(Dispatchers.IO) { listOf(-22.90, -22.891007).forEach { AppRoomDatabase.get(app).trackDAO().insert(Track(it, -47.06, 0L, "track2", row.objectId, null, null, null)) } }
        a.findViewById<View>(R.id.search_destination_layout).performClick()
        val place = Place(null, "Taquaral", "Taquaral", "").apply { location = LatLng(-22.87, -47.05) }
        // The destination search is opened for a result and answered with a Place in the "address"
        // extra; the ride row then gets destino_texto.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("address", place))
        assertTrue(Device.idleUntil { a.findViewById<TextView>(R.id.destination_address).text == "Taquaral" })
        assertEquals("Taquaral", ride(row).getString("destino_texto"))
        a.next().performClick()
        // Both "600" and "." are rejected with the manual-price error while the dialog stays open,
        // and no tollValue is saved.
        for (price in listOf("600", ".")) {
            enter(R.id.txtInputPrice, price)
            assertEquals(a.getString(R.string.fragment_taximeter_manual_price_error_message), dialog()!!.findViewById<TextInputLayout>(R.id.txtLayoutPrice).error)
            assertTrue(dialog()!!.isShowing)
        }
        assertNull(ride(row).opt("tollValue"))
        enter(R.id.txtInputPrice, "12.5")
        a.waitNext(R.string.confirm)
        // calculatePriceNew: the city's minimum fare (above 5 + 1 km × 2 + 2 min × 0.40), plus the toll; its time part shown
        assertTrue(Device.idleUntil { a.findViewById<TextView>(R.id.final_price).text == NumberFormat.getCurrencyInstance().format(20.5) })
        assertEquals(NumberFormat.getCurrencyInstance().format(0.8), a.findViewById<TextView>(R.id.rideDurationPriceDetailTextView).text.toString())
        // Confirming the price completes the ride with a total of 20.5, and the button then asks
        // to confirm the rating.
        a.next().performClick()
        a.waitNext(R.string.confirm)
        assertEquals("completed", status(row))
        assertEquals(20.5, ride(row).getDouble("total"), 0.001)
        // the screen's chat and cancel receiver is registered once, however often its buttons were reset
        val screen = a.supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG)!!
        // Reflection reads the fragment's private receiver and LocalBroadcastManager's receiver
        // map, whose list for that receiver holds one entry per registration.
        val receiver = screen.javaClass.getDeclaredField("broadcastReceiver").apply { isAccessible = true }.get(screen)
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
        assertEquals(1, (receivers.get(LocalBroadcastManager.getInstance(app)) as Map<*, List<*>>)[receiver]!!.size)
        // The rating is saved as rateClient, and the current ride is cleared when the screen
        // closes.
        a.findViewById<RatingBar>(R.id.clientRating).rating = 4f
        a.next().performClick()
        assertTrue(Device.idleUntil { a.supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG) == null })
        assertEquals(4.0, ride(row).getDouble("rateClient"), 0.001)
        assertNull(RideManager.currentRide)
    }

    @Test
    fun aCompanyDeliveryShowsItsOrderAndSavesEachStep() {
        // A service whose tipo is delivery-empresas switches the ride screen to the delivery
        // layout, with an order button and its own next button.
        val service = ParseObject.create("Servicos").apply { put("nome", "Entregas"); put("ativo", true); put("tipo", mapOf("tipo" to "delivery-empresas")); save() }
        // orderDetails holds the order id and the description that the order dialog shows.
        val (c, row) = openRequest("servico" to service, "orderDetails" to mapOf("idOrder" to "P-77", "description" to "2 pizzas"))
        val a = c.get()
        a.findViewById<View>(R.id.rideRequestAccept).performClick()
        assertTrue(Device.idleUntil { a.findViewById<View>(R.id.deliveryOrderBtn)?.isShown == true })
        settle()
        a.findViewById<View>(R.id.deliveryOrderBtn).performClick()
        assertTrue(Device.idleUntil { dialog()?.findViewById<TextView>(R.id.e_client_identifier) != null })
        assertEquals("P-77", dialog()!!.findViewById<TextView>(R.id.e_client_identifier).text.toString())
        assertEquals("2 pizzas", dialog()!!.findViewById<TextView>(R.id.e_deliveryOrderDesc).text.toString())
        dialog()!!.dismiss()
        val next = { a.findViewById<Button>(R.id.deliveryNextBtn) }
        // Each tap of the delivery button saves the next status in turn: waitingClient, started,
        // then delivered. The button's label is checked before each tap.
        for ((label, saved) in listOf(R.string.arrived to "waitingClient", R.string.bt_iniciar_corrida to "started", R.string.ride_in_progress_ride_delivered to "delivered")) {
            assertTrue(Device.idleUntil { next().text == a.getString(label) && next().isEnabled })
            next().performClick()
            assertTrue(saved, Device.idleUntil { status(row) == saved })
        }
    }

    @Test
    fun theDriverCancelsOnTheCancelPage() {
        val (c, row) = acceptRequest()
        // The fab opens the cancel page as a separate activity, whose intent is found and used to
        // build it.
        c.get().findViewById<View>(R.id.fab).performClick()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == RideCancelActivity::class.java.name }
        val cancel = Robolectric.buildActivity(RideCancelActivity::class.java, opened).setup().get()
        val web = shadowOf(cancel.findViewById<WebView>(R.id.rideCancelWebView))
        // The cancel page is a web page whose URL carries the app id, client key, session token
        // and ride id as query parameters.
        assertTrue(Device.idleUntil { web.lastLoadedUrl != null })
        // What the page's cancel button does with the address it was given
        val page = Uri.parse(web.lastLoadedUrl)
        (URL(page.scheme, page.host, page.port, "/parse/functions/cancelRideByDriver").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            mapOf("Application-Id" to "appId", "Client-Key" to "clientKey", "Session-Token" to "sessionToken")
                .forEach { (header, key) -> setRequestProperty("X-Parse-$header", page.getQueryParameter(key)) }
            outputStream.write(JSONObject(mapOf("rideId" to page.getQueryParameter("rideId"), "reason" to "Outro motivo")).toString().toByteArray())
            assertEquals(200, responseCode)
        }
        (web.getJavascriptInterface("Android") as RideCancelActivity.Bridge).cancelRideSuccess()
        assertTrue(Device.idleUntil { cancel.isFinishing })
        assertEquals("canceledByDriver", status(row))
        assertNull(RideManager.currentRide)
        // Pausing and resuming home makes it find the ride ended and remove the ride screen.
        c.pause().resume()
        assertTrue(Device.idleUntil { c.get().supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG) == null })
    }

    @Test
    fun aRejectedRequestIsLeftToOthers() {
        val (c, row) = openRequest()
        c.get().findViewById<View>(R.id.rideRequestReject).performClick()
        assertLeft(c, row)
    }

    @Test
    fun anUnansweredRequestTimesOut() {
        val (c, row) = openRequest()
        // Idles the main looper one second past the config's accept time, so the request's timer
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfigManager.requireConfig().timeAccept + 1000L))
        assertLeft(c, row)
    }
}
