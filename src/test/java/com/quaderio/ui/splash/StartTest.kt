package com.quaderio.ui.splash

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mobapps.driver.rubbex.BuildConfig
import com.quaderio.core.AppConfig2
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.mobapps.driver.rubbex.R
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun start() = Device.nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())?.component?.className

    @Test
    fun withoutASessionTheLoginScreenOpens() {
        ParseUser.logOut()
        Device.networkUp()
        assertEquals(LoginActivity::class.java.name, start())
    }

    @Test
    fun aLoggedInDriverGoesToTheHomeScreen() {
        Backend.newDriver()
        Device.networkUp()
        assertEquals(MainActivity::class.java.name, start())
    }

    @Test
    fun aStreetRideModeDriverGoesToTheTaximeter() {
        Backend.newDriver()
        Device.networkUp()
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putBoolean("taximeterEnabled", true).apply()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity.OPEN_TAXIMETER, Device.nextStarted(splash)?.getStringExtra(MainActivity.EXTRA_OPEN))
    }

    @Test
    fun aForcedUpdateBlocksTheStartAndNoNetworkWaitsForIt() {
        AppConfig2.getInstance().setForceUpdateVersion(BuildConfig.VERSION_CODE + 1000)
        AppConfig2.getInstance().setUpdateMode("force")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        AppConfig2.getInstance().setUpdateMode("off")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = splash.findViewById<TextView>(R.id.splashMessage)
        assertTrue(Device.idleUntil { message.text == splash.getString(R.string.splash_no_connection) })
        Device.networkUp()
        assertEquals(LoginActivity::class.java.name, Device.nextStarted(splash)?.component?.className)
    }

    @Test
    fun aStartThatFailsShowsTheError() {
        Backend.newDriver("statistics" to JSONObject().put("averageDriver", "-")) // a rating that is no number
        Device.networkUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(Device.idleUntil { splash.findViewById<TextView>(R.id.splashMessage).text == splash.getString(R.string.splash_error) })
    }

    @Test
    fun theDriverLogsInWithEmailAndPassword() {
        Backend.newDriver()
        val email = ParseUser.getCurrentUser().username
        ParseUser.logOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.loginEmail).setText(email)
        login.findViewById<EditText>(R.id.loginPassword).setText(Backend.PASSWORD)
        login.findViewById<View>(R.id.loginButton).performClick()
        assertEquals(MainActivity::class.java.name, Device.nextStarted(login)?.component?.className)
    }
}
