/*
 * Opens CreditsActivity for a driver with 12.5 credits and one credit-log row, and checks that
 * both appear on the screen. The driver is fetched before the activity starts, and both views fill
 * asynchronously, so each one is polled with Device.idleUntil. The amount is compared with the
 * default locale's currency format, so the check holds in any locale.
 */
package com.quaderio.credits

import android.widget.ListView
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.core.ParseDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
class CreditsActivityTest {

    @Test
    fun theDriversCreditsAndTheirUsageAreShown() {
        val driver = Backend.newDriver("creditos" to 12.5)
        // The log row refers to the driver by its objectId string under "condutor", not by a
        // pointer.
        ParseObject("LogCreditos").apply { put("condutor", driver.objectId); save() }
        runBlocking { ParseDriver.fetch() }
        val screen = Robolectric.buildActivity(CreditsActivity::class.java).setup().get()
        val amount = screen.findViewById<TextView>(R.id.creditsAmount)
        assertTrue(Device.idleUntil { amount.text.toString() == NumberFormat.getCurrencyInstance().format(12.5) })
        assertTrue(Device.idleUntil { screen.findViewById<ListView>(R.id.creditsLog).adapter?.count == 1 })
    }
}
