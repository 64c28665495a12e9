package com.quaderio.ui.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.mobapps.driver.rubbex.R
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    /** The driver taps the request button and answers Android's permission dialog. */
    private fun answer(result: Int) = Robolectric.buildActivity(PermissionActivity::class.java).setup().get().also {
        it.findViewById<View>(R.id.activity_background_permission_request_button).performClick()
        shadowOf(it).nextStartedActivity // Android's permission dialog
        val asked = shadowOf(it).lastRequestedPermission
        it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    }

    @Test
    fun grantingReturnsOk() =
        assertEquals(Activity.RESULT_OK, shadowOf(answer(PackageManager.PERMISSION_GRANTED)).resultCode)

    @Test
    fun denyingLeadsToTheAppSettings() {
        val activity = answer(PackageManager.PERMISSION_DENIED)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val settings = Device.nextStarted(activity)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.mobapps.driver.rubbex", settings.dataString)
    }

    @Test
    fun goingOnlineWithoutLocationAsksForIt() {
        Backend.newDriver()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.homeToggleStatus).performClick()
        assertEquals(PermissionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
