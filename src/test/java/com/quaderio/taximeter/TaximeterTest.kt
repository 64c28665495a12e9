package com.quaderio.taximeter

import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ParseDriver
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaximeterTest {

    private fun search(text: String, intent: Intent? = null): SimpleSearchActivity {
        val search = Robolectric.buildActivity(SimpleSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.searchInput).setText(text)
        search.findViewById<View>(R.id.btnSearch).performClick()
        return search
    }

    private fun okDialog(shown: (android.app.Dialog) -> Boolean) {
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && shown(it) } == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun rides(driver: ParseObject) = ParseQuery.getQuery<ParseObject>("CorridaOffline").whereEqualTo("taxista", driver).find()
    private fun ride(driver: ParseObject) = rides(driver).singleOrNull()

    private fun taximeter() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())
        .putExtra(MainActivity.EXTRA_OPEN, MainActivity.OPEN_TAXIMETER)).setup().get()

    @Test
    fun streetRideToASearchedAddressIsStartedAndFinished() {
        val driver = Backend.newDriver("servicos_prestados" to JSONArray(listOf("srvCarro")))
        Device.networkUp()
        runBlocking { ParseDriver.fetch() }
        AppLocationManager::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }
            .set(AppLocationManager, AppLocationManager.LocationInfo(Location("gps").apply { latitude = -22.90; longitude = -47.06 }))
        val main = taximeter()
        Device.idleUntil { main.findViewById<View>(R.id.searchDestinationButton) != null }
        main.findViewById<View>(R.id.searchDestinationButton).performClick()

        val opened = shadowOf(main).nextStartedActivityForResult.intent
        val search = search("Taquaral", opened)
        val results = search.findViewById<ListView>(R.id.searchResults)
        assertTrue(Device.idleUntil { (results.adapter?.count ?: 0) > 0 })
        results.performItemClick(null, 0, 0)
        assertTrue(Device.idleUntil { search.isFinishing })
        shadowOf(main).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        val start = main.findViewById<View>(R.id.swipeButton).takeIf { it.visibility == View.VISIBLE } ?: main.findViewById(R.id.simpleButton)
        start.performClick()
        okDialog { it.findViewById<View>(R.id.serviceSpinner) != null }
        assertTrue(Device.idleUntil { ride(driver)?.let { (it.get("destino") as? List<*>)?.size == 2 } == true })
        val started = ride(driver)!!
        assertEquals("started", started.getParseObject("status")!!.objectId)
        assertEquals(-22.8758, ((started.get("destino") as List<*>)[0] as Number).toDouble(), 0.001)

        Device.idleUntil { start.isEnabled }
        start.performClick()
        okDialog { it.findViewById<View>(R.id.totalValueText) != null }
        assertTrue(rides(driver).map { it.getParseObject("status")?.objectId }.toString(),
            Device.idleUntil { ride(driver)?.getParseObject("status")?.objectId == "completed" })
        assertTrue(ride(driver)!!.getDouble("total") > 0.0)
    }

    @Test
    fun searchWithNoResultShowsTheEmptyText() {
        Backend.newDriver()
        runBlocking { ParseDriver.fetch() }
        val search = search("zzzqqqxx")
        assertTrue(Device.idleUntil { search.findViewById<View>(R.id.searchEmpty).visibility == View.VISIBLE })
    }
}
