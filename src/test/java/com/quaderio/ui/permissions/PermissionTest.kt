/*
 * Checks the location-permission flow in two places. The first is the standalone permission
 * screen's answer to a grant or a denial. The second is the home screen's go-online toggle, which
 * asks for the foreground permissions first and only then opens the permission screen for the
 * background one. Grants and denials are simulated by feeding results straight into
 * onRequestPermissionsResult; where a later permission check matters, the grant is also recorded
 * on the shadow application. The driver is online in the backend only after both steps succeed.
 */
package com.quaderio.ui.permissions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ParseDriver
import com.quaderio.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    /** The driver taps the request button and answers Android's permission dialog. */
    private fun answer(result: Int) = Robolectric.buildActivity(PermissionActivity::class.java).setup().get().also {
        it.findViewById<View>(R.id.activity_background_permission_request_button).performClick()
        // Drains the intent the request started, so later reads of started activities see only
        // what the answer leads to.
        shadowOf(it).nextStartedActivity // Android's permission dialog
        val asked = shadowOf(it).lastRequestedPermission
        // Every requested permission gets the same result, under the request code the activity
        // used.
        it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    }

    @Test
    fun grantingReturnsOk() =
        assertEquals(Activity.RESULT_OK, shadowOf(answer(PackageManager.PERMISSION_GRANTED)).resultCode)

    @Test
    fun denyingLeadsToTheAppSettings() {
        val activity = answer(PackageManager.PERMISSION_DENIED)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After a denial, the dialog's positive button opens the system details page for the app's
        // own package.
        val settings = Device.nextStarted(activity)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.mobapps.driver.rubbex", settings.dataString)
    }

    @Test
    fun goingOnlineAsksForTheForegroundThenTheBackgroundLocation() {
        val app = RuntimeEnvironment.getApplication()
        val driver = Backend.newDriver()
        runBlocking { ParseDriver.fetch() } // as the splash leaves it
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the driver's name to load, so the toggle acts on a fetched driver.
        assertTrue(Device.idleUntil { home.findViewById<TextView>(R.id.homeDriverName).text == "Ana" })
        fun tapAndAnswer(result: Int) {
            home.findViewById<View>(R.id.homeToggleStatus).performClick()
            val asked = shadowOf(home).lastRequestedPermission
            assertEquals(PermissionActivity.PERMISSIONS_REQUIRED.toList(), asked.requestedPermissions.toList())
            // Only a grant is recorded on the shadow application, so after a denial any check of
            // the permission state still finds it missing.
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        }
        tapAndAnswer(PackageManager.PERMISSION_DENIED)
        // A denied foreground request leaves the driver offline and shows the status error toast.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.home_status_error)))

        tapAndAnswer(PackageManager.PERMISSION_GRANTED)
        // The grant makes home start the permission screen for a result; the sequence skips other
        // started activities until it reaches that one.
        val background = generateSequence { shadowOf(home).nextStartedActivityForResult }.map { it.intent }
            .first { it.component?.className == PermissionActivity::class.java.name }
        // the location updates have started: fixes come in while the driver reads the next screen
        assertTrue(Device.fixesUntil { AppLocationManager.getLastLocation() != null })
        // Location fixes alone do not put the driver online, because the background answer is
        // still pending.
        assertFalse(Backend.row("Taxista", driver.objectId).optBoolean("online"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The background answer is delivered as the result code of a real permission screen that
        // was granted, which grantingReturnsOk shows to be RESULT_OK.
        shadowOf(home).receiveResult(background, shadowOf(answer(PackageManager.PERMISSION_GRANTED)).resultCode, null)
        assertTrue(Device.idleUntil { Backend.row("Taxista", driver.objectId).run { optBoolean("online") && has("location") } })
    }
}
