/*
 * Runs the taximeter flows end to end on Robolectric against the test backend. These cover
 * searching for destinations, starting and finishing street rides with their fare, confirming QR
 * rides by push, the forced-destination rule, addresses picked on a map and company lookup. driver
 * creates and fetches a driver offering one service with the network up, and taximeter opens
 * MainActivity on its taximeter tab. startButton finds whichever start control is shown, dialog
 * and okDialog wait for and confirm a specific dialog, and rides reads the backend's offline rides
 * for a driver. config and field reach private state by reflection, either to change what the app
 * read from the server or to inspect registered listeners.
 */
package com.quaderio.taximeter

import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.AppConfig
import com.quaderio.data.Place
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.services.NotificationService
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.ui.searchonmap.SearchOnMap
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.text.NumberFormat
import java.util.Locale
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TaximeterTest {

    /**
     * Opens SimpleSearchActivity, optionally with an intent the caller received, types the text
     * and presses search. Results arrive asynchronously, so callers poll for them.
     */
    private fun search(text: String, intent: Intent? = null): SimpleSearchActivity {
        val search = Robolectric.buildActivity(SimpleSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.searchInput).setText(text)
        search.findViewById<View>(R.id.btnSearch).performClick()
        return search
    }

    /** The open dialog [shown] picks out, whichever opened last (the home screen may open its own). */
    private fun dialog(shown: (Dialog) -> Boolean): Dialog {
        var d: Dialog? = null
        // Keeps the first match once found, so a dialog that closes later is still returned; until
        // repeats the check on each idle step until there is a match.
        until { d = d ?: ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shown(it) }; d != null }
        return d!!
    }
    /**
     * Only an AlertDialog has a positive button, so the matched dialog must be one.
     */
    private fun okDialog(shown: (Dialog) -> Boolean) = (dialog(shown) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    private fun rides(driver: ParseObject) = Backend.rows("CorridaOffline", "taxista", driver)
    /**
     * Returns null both while no ride exists yet and when the driver has more than one.
     */
    private fun ride(driver: ParseObject) = rides(driver).singleOrNull()

    private fun taximeter() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())
        .putExtra(MainActivity.EXTRA_OPEN, MainActivity.OPEN_TAXIMETER)).setup()
    private fun startButton(main: MainActivity): View {
        until { main.findViewById<View>(R.id.searchDestinationButton) != null }
        // The start control is either a swipe button or a simple button. A visible swipe button
        // wins, and otherwise the simple one is used. The wait for searchDestinationButton makes
        // sure the taximeter layout is in place first.
        return main.findViewById<View>(R.id.swipeButton).takeIf { it.visibility == View.VISIBLE } ?: main.findViewById(R.id.simpleButton)
    }
    private fun driver(service: String = "srvCarro") =
        Backend.newDriver("servicos_prestados" to JSONArray(listOf(service))).also { Device.networkUp(); runBlocking { ParseDriver.fetch() } }
    private fun until(done: () -> Boolean) = assertTrue(Device.idleUntil(done = done))
    /**
     * Compares the dialog's standard message view with the string resource, and is false when the
     * dialog has no such view.
     */
    private fun Dialog.says(message: Int) = findViewById<TextView>(android.R.id.message)?.text == context.getString(message)
    /** The backend's configuration row as the app reads it, with [change] made to the copy read (the shared row stays). */
    private fun config(change: ParseObject.() -> Unit) = AppConfigManager::class.java.getDeclaredField("config").apply { isAccessible = true }
        .set(AppConfigManager, AppConfig(ParseQuery.getQuery<ParseObject>("ConfiguracoesApp").first.apply(change)))
    /**
     * Reads a field declared on the object's own class only, not on its superclasses, and casts it
     * to T without a check.
     */
    private fun <T> field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of) as T

    @Test
    fun streetRideToASearchedAddressIsStartedAndFinished() {
        val driver = driver()
        // Sets the last known location by reflection, giving the ride an origin without a location
        // provider.
        AppLocationManager::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }
            .set(AppLocationManager, AppLocationManager.LocationInfo(Location("gps").apply { latitude = -22.90; longitude = -47.06 }))
        val screen = taximeter()
        val main = screen.get()
        val start = startButton(main)
        main.findViewById<View>(R.id.searchDestinationButton).performClick()

        // The destination search is started for a result. Its intent is reused to build the search
        // screen and later to deliver that screen's result back.
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        val search = search("Taquaral", opened)
        val results = search.findViewById<ListView>(R.id.searchResults)
        assertTrue(Device.idleUntil { (results.adapter?.count ?: 0) > 0 })
        results.performItemClick(null, 0, 0)
        assertTrue(Device.idleUntil { search.isFinishing })
        // Robolectric does not pass results between activities on its own, so the search's result
        // code and intent are handed to the home screen here.
        shadowOf(main).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        start.performClick()
        // Start opens the dialog with the service spinner, and confirming it creates the ride.
        okDialog { it.findViewById<View>(R.id.serviceSpinner) != null }
        // The destination is saved as a two-element array, so a length of 2 means the ride has
        // been written with it.
        assertTrue(Device.idleUntil { ride(driver)?.optJSONArray("destino")?.length() == 2 })
        val started = ride(driver)!!
        assertEquals("started", started.getJSONObject("status").getString("objectId"))
        // The first element is the latitude, compared with a tolerance of 0.001.
        assertEquals(-22.8758, started.getJSONArray("destino").getDouble(0), 0.001)
        // the tracking service's fixes with the client (a 3 km run); the driver leaves the app and comes back
        val track = listOf(-22.90, -22.87302)
        // Inserts on a worker thread, as Room requires, with each point tagged with the started
        // ride's objectId.
        thread { track.forEach { AppRoomDatabase.get().trackDAO().insert(Track(it, -47.06, 0, "track2", started.getString("objectId"), "5", "0", "0")) } }.join()
        // Runs the full cycle from pause to resume, as when the app is left and reopened.
        screen.pause().stop().restart().start().resume()
        val count = { var n = 0L; thread { n = AppRoomDatabase.get().trackDAO().count() }.join(); n }
        // The check passes only if the row count never drops below the two inserted points while
        // idling, since idleUntil returns false when its condition never held.
        assertFalse(Device.idleUntil(3) { count() < track.size }) // home's resume leaves the track alone

        // The result of this wait is not asserted; it only gives the start button time to become
        // enabled again.
        Device.idleUntil { start.isEnabled }
        start.performClick()
        // The second press opens the finish dialog with the fare parts, and confirming it
        // completes the ride.
        okDialog { it.findViewById<View>(R.id.totalValueText) != null }
        // The failure message lists the status of every offline ride of the driver, showing where
        // the ride stopped.
        assertTrue(rides(driver).map { it.optJSONObject("status")?.optString("objectId") }.toString(),
            Device.idleUntil { ride(driver)?.optJSONObject("status")?.optString("objectId") == "completed" })
        // The saved total is the same sum that the finish dialog shows below.
        assertEquals(13.4, ride(driver)!!.getDouble("total"), 0.001)
        val finish = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.totalValueText) != null } // base 5 + 3 km × 2 + 6 min × 0.40 (30 km/h)
        // Each part is compared in the default locale's currency format, in the order base,
        // distance, time and total.
        assertEquals(listOf(5.0, 6.0, 2.4, 13.4).map { NumberFormat.getCurrencyInstance().format(it) },
            listOf(R.id.baseValueText, R.id.distanceValueText, R.id.timeValueText, R.id.totalValueText).map { finish.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun searchWithNoResultShowsTheEmptyText() {
        Backend.newDriver()
        runBlocking { ParseDriver.fetch() }
        // A query that finds nothing; the empty view becomes visible once the search returns.
        val search = search("zzzqqqxx")
        assertTrue(Device.idleUntil { search.findViewById<View>(R.id.searchEmpty).visibility == View.VISIBLE })
    }

    @Test
    fun aQrRideIsConfirmedByItsPush() {
        val driver = driver()
        // Turns on the QR button for offline rides in the app's copy of the configuration only.
        config { put("showQRCODEOfflineRide", true) }
        val screen = taximeter()
        val main = screen.get()
        until { main.findViewById<View>(R.id.btnQrCode)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btnQrCode).performClick()
        okDialog { it.findViewById<View>(R.id.serviceSpinner) != null }
        // After the service is confirmed, a dialog shows the new ride's id, which must equal the
        // saved backend row's objectId.
        val qr = dialog { it.findViewById<View>(R.id.qrCodeRideId) != null }
        val rideId = qr.findViewById<TextView>(R.id.qrCodeRideId).text.toString()
        assertEquals(ride(driver)!!.getString("objectId"), rideId)
        // Pausing and resuming the screen must not register the QR receiver a second time.
        screen.pause().resume()
        val receiver = field<Any>(main.supportFragmentManager.findFragmentByTag(TaximeterFragment.TAG)!!, "qrConfirmReceiver")
        // Reads LocalBroadcastManager's private receiver map, in which the fragment's receiver
        // must have exactly one registration.
        assertEquals(1, field<Map<Any, List<*>>>(LocalBroadcastManager.getInstance(main), "mReceivers")[receiver]!!.size)

        val service = Robolectric.setupService(NotificationService::class.java)
        // Sends a taximeterRide push for the given id through a real NotificationService, which
        // broadcasts it on to the taximeter screen.
        val push = { id: String -> service.onMessageReceived(RemoteMessage(bundleOf("from" to "1", "action" to "taximeterRide", "rideId" to id))) }
        // A different ride id shows the error dialog and leaves the QR dialog open.
        push("outra")
        okDialog { it.says(R.string.fragment_taximeter_qr_code_dialog_error_message) }
        assertTrue(qr.isShowing)
        // The matching id closes the QR dialog and turns the main button into finish ride.
        push(rideId)
        until { !qr.isShowing }
        assertEquals(main.getString(R.string.fragment_taximeter_finish_ride), main.findViewById<TextView>(R.id.simpleButtonText).text.toString())
    }

    @Test
    fun aForcedDestinationRefusesAStreetRideWithoutOne() {
        val driver = driver()
        // When a destination is required, opening the taximeter warns at once, and starting
        // without a destination shows a toast and saves no ride.
        config { put("forceOfflineRideDestiny", true) }
        val main = taximeter().get()
        okDialog { it.says(R.string.fragment_taximeter_destination_required_message) }
        startButton(main).performClick()
        okDialog { it.findViewById<View>(R.id.serviceSpinner) != null }
        until { ShadowToast.showedToast(main.getString(R.string.fragment_ride_request_accept_address_error_message)) }
        assertTrue(rides(driver).isEmpty())
    }

    @Test
    fun aPointPickedOnTheMapIsReturnedAsItsAddress() {
        val search = Robolectric.buildActivity(SimpleSearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.btnSearchOnMap).performClick()
        val opened = shadowOf(search).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(SearchOnMap::class.java, opened).setup().get()
        // Shadows the presenter's private geocoder so that its reverse-geocoding results can be
        // set for each step.
        val geocoder = shadowOf(field<Geocoder>(field<Any>(picker, "presenter"), "geocoder"))
        // The map as the maps service would hand it over, resting on the picked point
        val point = LatLng(-22.88, -47.05)
        var idle: () -> Unit = {}
        // A dynamic proxy implements the maps delegate interface. It reports the camera resting on
        // point, keeps the camera-idle listener so that idle() can fire it, answers every other
        // boolean call with false and all remaining calls with null.
        picker.onMapReady(GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, m, a ->
            when (m.name) {
                "getCameraPosition" -> CameraPosition(point, 15f, 0f, 0f)
                "setOnCameraIdleListener" -> { idle = { m.parameterTypes[0].getMethod("onCameraIdle").invoke(a[0]) }; null }
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IGoogleMapDelegate))
        idle() // no address known there: the error, and Continue back in place of the loading animation
        until { ShadowDialog.getLatestDialog()?.isShowing == true && picker.findViewById<View>(R.id.loadingAnimation).visibility == View.GONE }
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.textContinue).visibility)
        ShadowDialog.getLatestDialog().dismiss()
        // From here the geocoder returns one address, so the next idle shows its first line.
        geocoder.setFromLocation(listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Rua Sete, 7"); thoroughfare = "Rua Sete" }))
        idle()
        until { picker.findViewById<TextView>(R.id.textAddress).text == "Rua Sete, 7" }
        picker.findViewById<View>(R.id.btnContinue).performClick()
        // Hands the picker's result back to the search screen, which finishes with the place under
        // "address".
        shadowOf(search).receiveResult(opened, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val place = shadowOf(search).resultIntent.getParcelableExtra<Place>("address")!!
        // primaryText is the address's thoroughfare, and the location is the camera's point.
        assertEquals("Rua Sete" to point, place.primaryText to place.location)
    }

    @Test
    fun aTypedCompanyOfTheDriversCompaniesIsStoredByItsName() {
        val driver = driver("srvEntrega")
        // nanoTime gives an identifier that no earlier row shares, so only the two companies
        // created here match it.
        val id = "emp${System.nanoTime()}"
        for (name in listOf("Transportes $id", "Beta $id")) ParseObject("Empresa").apply { put("nome", name); put("identificador", id); save() }
        // The identifier stored in app_config under companyIdentifier selects which companies the
        // app offers.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putString("companyIdentifier", id).commit()
        // Enables taximeterUserInformation inside the nested configuracoes object, so the start
        // dialog asks for client data and a company.
        config { put("configuracoes", getJSONObject("configuracoes")!!.put("taximeterUserInformation", true)) }
        val main = taximeter().get()
        // the delivery service adds the voucher payment once, also when the start is opened again
        val vouchers = { d: Dialog -> d.findViewById<Spinner>(R.id.paymentMethodSpinner).adapter.let { a -> (0 until a.count).count { a.getItem(it) == main.getString(R.string.fragment_taximeter_voucher_name) } } }
        startButton(main).performClick()
        // On the first opening, waits for the dialog with a company field and one voucher entry,
        // then closes it.
        dialog { it.findViewById<View>(R.id.companyName) != null && vouchers(it) == 1 }.dismiss()
        startButton(main).performClick()
        // Matches on vouchers greater than 0 rather than exactly 1, so a duplicated voucher is
        // still found here and fails the next check.
        val dialog = dialog { it.isShowing && it.findViewById<View>(R.id.companyName) != null && vouchers(it) > 0 }
        assertEquals(1, vouchers(dialog))
        val company = dialog.findViewById<AutoCompleteTextView>(R.id.companyName)
        // The company suggestions are sorted by name.
        assertEquals(listOf("Beta $id", "Transportes $id"), (0 until company.adapter.count).map { company.adapter.getItem(it) })
        dialog.findViewById<EditText>(R.id.clientName).setText("Rui")
        dialog.findViewById<EditText>(R.id.clientPhoneNumber).setText("19991234567")
        // The typed name differs in case and spacing, and the ride must still store the company's
        // exact name.
        company.setText("  transportes   $id ")
        okDialog { it === dialog }
        until { ride(driver)?.optJSONObject("clientInfo")?.optString("company") == "Transportes $id" }
    }
}
