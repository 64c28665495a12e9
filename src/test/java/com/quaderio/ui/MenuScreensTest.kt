/*
 * Drives the profile screen and the other screens of the home menu under Robolectric, with data
 * saved through Parse, and checks what each screen shows and what it writes back. Each test makes
 * its data first through the private helpers: driver creates a logged-in driver and fetches it
 * into ParseDriver, city saves a Cidade row, and open builds the activity through its whole setup.
 * Screens load in the background, so any check on loaded data goes through until, which fails the
 * test if the state never comes. Saved results are read back by fetching the row again, not from
 * the screen.
 */
package com.quaderio.ui

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.mobapps.driver.rubbex.R
import com.parse.ParseACL
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.data.Place
import com.quaderio.ui.campaigns.CampaignsActivity
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.diagnostic.DiagnosticActivity
import com.quaderio.ui.driverdescription.DriverDescriptionActivity
import com.quaderio.ui.driverpayment.DriverPaymentActivity
import com.quaderio.ui.partnersession.PartnerSessionActivity
import com.quaderio.ui.profile.ProfileActivity
import com.quaderio.ui.ratings.RatingsActivity
import com.quaderio.ui.reportincident.ReportIncidentActivity
import com.quaderio.ui.ridepreference.RidePreferenceActivity
import com.quaderio.ui.services.ServicesActivity
import com.quaderio.ui.settings.SettingsActivity
import com.quaderio.ui.share.ShareActivity
import com.quaderio.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The profile, the screens its menu opens and the other screens of the home menu. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    /**
     * Builds T through Robolectric's full setup (create, start, resume, visible) and returns the
     * live activity. An intent may be passed so a screen opens with the intent another screen
     * started, as activeCampaignsOfTheCityOpen does with the campaign detail.
     */
    private inline fun <reified T : Activity> open(i: Intent? = null) = Robolectric.buildActivity(T::class.java, i).setup().get()
    /**
     * Reads a TextView's current text as a String, so assertions compare plain strings rather than
     * CharSequence instances.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The newest dialog shown in this test, cast to the appcompat AlertDialog, or null when none
     * has been shown; withoutServicesThereIsNothingToSave relies on that null.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun city(vararg f: Pair<String, Any>) = ParseObject.create("Cidade").apply { f.forEach { put(it.first, it.second) }; save() }
    /** A driver logged in and loaded, as the start leaves it before the home menu opens these screens. */
    private fun driver(vararg f: Pair<String, Any>) = Backend.newDriver(*f).also { runBlocking { ParseDriver.fetch() } }
    /**
     * Fails right here when Device.idleUntil returns false, so a screen that never reaches the
     * awaited state fails at the wait and not at a later, less telling assertion.
     */
    private fun until(done: () -> Boolean) = assertTrue(Device.idleUntil(done = done))

    @Test
    fun theProfileShowsTheDriver() {
        // The four bytes are never decoded; the test only checks that the screen hands this file's
        // URL to the image loader.
        val photo = ParseFile("foto.jpg", byteArrayOf(1, 2, 3, 4), "image/jpeg")
        // The plate is stored in lower case, so the upper-case expectation below shows that the
        // screen formats it. The service key srvCarro and genero 2 are expected to show as Carro
        // and Feminino.
        driver("sobrenome" to "Souza", "cpf" to "12345678900", "foto" to photo,
            "placa" to "abc1d23", "cor" to "Prata", "genero" to "2", "servicos_prestados" to JSONArray(listOf("srvCarro")), "descricao" to "Pontual")
        val p = open<ProfileActivity>()
        // Waits on the plate and the description together, since both fill only after the driver
        // loads; the other fields are then read right away without a further wait.
        until { p.text(R.id.profileVehicleLicensePlateTextView) == "ABC1D23" && p.text(R.id.driverDescriptionValue) == "Pontual" }
        assertEquals("Carro", p.text(R.id.driverVehicleServiceValue))
        assertEquals("Feminino", p.text(R.id.profileGenderTextView))
        // The first name is not among the fields passed above, so it comes from the driver
        // Backend.newDriver makes and is joined here with sobrenome.
        assertEquals("Ana Souza", p.text(R.id.profileActivityDriverNameTextView))
        // The cpf value is expected in the view with the permission-number id.
        assertEquals("12345678900", p.text(R.id.driverPermissionNumberValue))
        // The address the screen handed Glide for the photo.
        val load = DrawableImageViewTarget(p.findViewById(R.id.profileDriverPhotoImageView)).request!!
        // Reads the private model field of the request attached to the photo view by reflection.
        // That value must equal the saved photo file's URL.
        assertEquals(photo.url, load.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(load))
    }

    @Test
    fun aMissingColourIsAskedForAndSaved() {
        // The row has no cor, so the profile asks for the colour in a dialog as soon as it opens.
        val row = driver("genero" to "1")
        val p = open<ProfileActivity>()
        until { dialog()?.isShowing == true }
        // Item 1 of the colour spinner is expected to be Preto, as the two assertions below check.
        dialog()!!.findViewById<Spinner>(R.id.spinnerColor)!!.setSelection(1)
        dialog()!!.getButton(BUTTON_POSITIVE).performClick()
        until { p.text(R.id.profileVehicleColorTextView) == "Preto" }
        // Fetching the row again checks that the chosen colour reached the server and not only the
        // screen.
        assertEquals("Preto", row.fetch<ParseObject>().getString("cor"))
    }

    @Test
    fun logoutGoesToTheSplash() {
        // Colour and gender are both given, so no missing-colour dialog opens; the logout
        // confirmation is then the latest dialog when dialog() looks for it.
        driver("cor" to "Preto", "genero" to "1")
        val p = open<ProfileActivity>()
        p.findViewById<View>(R.id.moreProfileButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener with the logout item, as a tap on that item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.logoutMenuProfile))
        // Logout needs this confirmation before it leaves the screen.
        dialog()!!.getButton(BUTTON_POSITIVE).performClick()
        assertEquals(SplashActivity::class.java.name, Device.nextStarted(p)?.component?.className)
        // Besides opening the splash, logout clears the current Parse user.
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun ratingsShowComments() {
        driver()
        // The rating is readable only by the current user through its ACL, and no field here
        // points at the driver. The list is still expected to show it.
        ParseObject("AvaliacaoCorrida").apply { put("comentarios_passageiro", "Educado"); acl = ParseACL(ParseUser.getCurrentUser()); save() }
        val list = open<RatingsActivity>().findViewById<RecyclerView>(R.id.ratingsList)
        // Waits until the first row's second text line holds the passenger's comment.
        until { list.getChildAt(0)?.findViewById<TextView>(android.R.id.text2)?.text == "Educado" }
    }

    @Test
    fun aDescriptionIsSavedButNotBlank() {
        val row = driver()
        val d = open<DriverDescriptionActivity>()
        // A blank description is tried first and must only set the field error. The non-blank one
        // that follows is saved.
        for (text in listOf(" ", "Pontual")) {
            d.findViewById<EditText>(R.id.inputDescription).setText(text)
            d.findViewById<View>(R.id.btnSaveCard).performClick()
            // Only the blank try waits in the loop, on the error text of the input layout. The
            // successful save is awaited after the loop through its toast.
            if (text == " ") until { d.findViewById<TextInputLayout>(R.id.inputDescriptionLayout).error == d.getString(R.string.activity_driver_description_error_label) }
        }
        until { ShadowToast.getTextOfLatestToast() == d.getString(R.string.activity_driver_description_success_save) }
        // The row on the server now holds the saved description.
        assertEquals("Pontual", row.fetch<ParseObject>().getString("descricao"))
    }

    @Test
    fun servicesAreChosenAtLeastOne() {
        // availableServices offers srvMoto and servicos_prestados already holds srvCarro. Both
        // appear as rows, so the list settles at two entries.
        val row = driver("availableServices" to JSONArray(listOf("srvMoto")), "servicos_prestados" to JSONArray(listOf("srvCarro")))
        val s = open<ServicesActivity>()
        val list = s.findViewById<RecyclerView>(R.id.servicesList)
        until { list.childCount == 2 }
        val rows = (0..1).map { list.getChildAt(it) as CheckedTextView }
        // The first round unticks Carro, the only chosen service; saving with none chosen must
        // show the pick-at-least-one message. The second round ticks Moto, and that save must
        // succeed.
        for ((tap, said) in listOf("Carro" to R.string.activity_services_select_one, "Moto" to R.string.activity_services_save_success)) {
            rows.first { it.text == tap }.performClick()
            s.findViewById<View>(R.id.saveServiceButton).performClick()
            // Each round waits for a dialog whose message matches. The second round sees its own
            // dialog because dialog() returns the newest one.
            until { dialog()?.findViewById<TextView>(android.R.id.message)?.text == s.getString(said) }
        }
        // Carro, unticked in the first round, is gone and only Moto is stored.
        assertEquals(listOf("srvMoto"), row.fetch<ParseObject>().getList<String>("servicos_prestados"))
    }

    @Test
    fun withoutServicesThereIsNothingToSave() {
        // This driver has no available or chosen services, so the list stays empty.
        driver()
        val s = open<ServicesActivity>()
        until { s.findViewById<View>(R.id.emptyServicesText).isShown }
        s.findViewById<View>(R.id.saveServiceButton).performClick()
        // Tapping save with nothing listed shows no dialog at all.
        assertNull(dialog())
    }

    @Test
    fun partnersOfTheCityOpen() {
        val city = city()
        // The partner points at the city through its city field.
        ParseObject("Partners").apply { put("name", "Oficina"); put("address", "Rua A"); put("city", city); save() }
        // The screen gets the city from the cityId kept in LocalStore; no driver is made for this
        // test.
        LocalStore.getInstance().cityId = city.objectId
        val p = open<PartnerSessionActivity>()
        val list = p.findViewById<RecyclerView>(R.id.listOfPartners)
        until { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Tapping the partner shows its address on the same screen.
        assertEquals("Rua A", p.text(R.id.textPartnerAddress))
    }

    @Test
    fun activeCampaignsOfTheCityOpen() {
        val city = city()
        driver("cidade" to city)
        // One campaign ended a day ago and one ends a day ahead (86,400,000 ms per day). Only the
        // active one, Meta 1, should be listed, so the list settles at one row.
        for (days in listOf(-1, 1)) ParseObject.create("DriverCampaign").apply {
            put("name", "Meta $days"); put("city", city); put("endDate", Date(System.currentTimeMillis() + days * 86_400_000L)); save()
        }
        val c = open<CampaignsActivity>()
        val list = c.findViewById<RecyclerView>(R.id.campaignsRecycler)
        until { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The detail screen is built from the intent the list started, so the campaign reaches it
        // through that intent.
        assertEquals("Meta 1", open<CampaignDetailsActivity>(Device.nextStarted(c)).text(R.id.campaignName))
    }

    @Test
    fun incidentMessageComesFromConfig() {
        // The message comes from configsDriver.reportIncidentMessage on the city whose id
        // LocalStore holds.
        LocalStore.getInstance().cityId = city("configsDriver" to JSONObject().put("reportIncidentMessage", "Ligue 190")).objectId
        val r = open<ReportIncidentActivity>()
        until { r.text(R.id.textMessage) == "Ligue 190" }
    }

    @Test
    fun navigationAppIsKept() {
        open<SettingsActivity>().findViewById<View>(R.id.settingsGpsApp).performClick()
        // Item 1 of the chooser dialog is expected to store the package name checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The choice is read straight from LocalStore, with no screen involved.
        assertEquals("com.waze", LocalStore.getInstance().getNavigationApp())
    }

    @Test
    fun shareCodeIsSent() {
        // The driver's objectId is expected to serve as the share code.
        val id = driver().objectId
        val s = open<ShareActivity>()
        until { s.text(R.id.shareCode) == id }
        s.findViewById<View>(R.id.shareButton).performClick()
        // The share tap starts a chooser. The text to share sits in the intent wrapped under
        // EXTRA_INTENT and must contain the code.
        assertTrue(shadowOf(s).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(id))
    }

    @Test
    fun diagnosticPasses() {
        driver()
        // Called before the screen opens, so the diagnostic runs with the network state this sets.
        Device.networkUp()
        val d = open<DiagnosticActivity>()
        until { d.findViewById<View>(R.id.diagnosticResultLayout).visibility == View.VISIBLE }
        // With a logged-in driver and the network up, the result reads as the all-clear message.
        assertEquals("Tudo certo.", d.text(R.id.diagnosticResultMessage))
    }

    @Test
    fun driverPaymentOpensTheWebPage() {
        val webView = open<DriverPaymentActivity>().findViewById<WebView>(R.id.webView)
        // The payment screen loads the page on the local server at port 1337 as soon as setup
        // ends, with no driver made.
        assertEquals("http://127.0.0.1:1337/web/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aSpecificDestinationIsSavedAndCountsTowardsTheLimit() {
        // The end time (23:59 below) must lie five minutes ahead: in the day's last minutes, wait for the next day
        while (java.util.Calendar.getInstance().run { get(java.util.Calendar.HOUR_OF_DAY) == 23 && get(java.util.Calendar.MINUTE) >= 53 }) Thread.sleep(1000)
        // The driver starts with one destination used; the label shows 1 together with the limit
        // of 2.
        val row = driver("ridePreference" to JSONObject().put("address", "Centro").put("count", 1).put("used", true))
        val p = open<RidePreferenceActivity>()
        until { p.text(R.id.ridePreferenceCount) == p.getString(R.string.activity_ride_preference_count, 1, 2) }
        p.findViewById<View>(R.id.ridePreferenceAddress).performClick()
        var search: Intent? = null
        // The search intent is kept once it is seen, because nextStartedActivityForResult removes
        // each intent it returns from the queue.
        until { search = search ?: shadowOf(p).nextStartedActivityForResult?.intent; search != null }
        // Hands a picked place back to the screen as the search's result. Its address and location
        // are what the save below writes.
        shadowOf(p).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("address", Place("p1", "Rua Barão, 5", "Rua Barão", "Campinas").apply { location = LatLng(-22.9, -47.06) }))
        // The end time is set on the picker itself, not through a dialog.
        p.findViewById<TimePicker>(R.id.ridePreferenceEndTime).apply { hour = 23; minute = 59 }
        p.findViewById<CompoundButton>(R.id.ridePreferenceEnable).isChecked = true
        p.findViewById<View>(R.id.ridePreferenceSave).performClick()
        until { ShadowToast.getTextOfLatestToast() == p.getString(R.string.activity_ride_preference_update_save_success) }
        val saved = row.fetch<ParseObject>().getJSONObject("ridePreference")!!
        // Saving adds one to count (1 to 2), sets used to false, and stores the picked address and
        // latitude.
        assertEquals(listOf("Rua Barão, 5", 2, false, -22.9), listOf(saved.getString("address"), saved.getInt("count"), saved.getBoolean("used"), saved.getDouble("lat")))
        // The second destination of two: no further search
        p.findViewById<View>(R.id.ridePreferenceAddress).performClick()
        // The count now equals the limit, so tapping the address only shows this toast.
        until { ShadowToast.getTextOfLatestToast() == p.getString(R.string.activity_ride_preference_address_search_not_available_message) }
        // No search was started for that tap.
        assertNull(shadowOf(p).nextStartedActivityForResult)
    }

    @Test
    fun noDestinationIsSavedWithoutAnAddressNorSearchedPastTheLimit() {
        // An empty address with count 3, already past the limit of 2 shown in the label.
        driver("ridePreference" to JSONObject().put("address", "").put("count", 3).put("used", true))
        val p = open<RidePreferenceActivity>()
        until { p.text(R.id.ridePreferenceCount) == p.getString(R.string.activity_ride_preference_count, 3, 2) }
        p.findViewById<View>(R.id.ridePreferenceSave).performClick()
        // Saving without an address is refused with its own toast.
        until { ShadowToast.getTextOfLatestToast() == p.getString(R.string.activity_ride_preference_address_not_defined) }
        p.findViewById<View>(R.id.ridePreferenceAddress).performClick()
        until { ShadowToast.getTextOfLatestToast() == p.getString(R.string.activity_ride_preference_address_search_not_available_message) }
        // At 3 of 2 the search is refused as well, and nothing is started.
        assertNull(shadowOf(p).nextStartedActivityForResult)
    }
}
