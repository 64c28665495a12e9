/*
 * Covers where the app goes on start. The splash activity routes to login without a session and to
 * the fingerprint gate with one. It reopens the taximeter on home if that was last open. It stops
 * on a forced update, on no network or on a failed load. Routes are read from the intent each
 * activity starts, through Device.nextStarted, so most tests end before the target activity runs.
 * Device.networkUp is called before the splash is expected to move on, and the last test covers
 * the e-mail and password login that leads to home.
 */
package com.quaderio.ui.splash

import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK
import android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import com.mobapps.driver.rubbex.BuildConfig
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.taximeter.TaximeterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.mobapps.driver.rubbex.R
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.fingerprint.FingerprintActivity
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

    /**
     * Builds a splash and returns the class name of the activity it starts, or null if none.
     */
    private fun start() = Device.nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())?.component?.className

    @Test
    fun withoutASessionTheLoginScreenOpens() {
        ParseUser.logOut()
        Device.networkUp()
        assertEquals(LoginActivity::class.java.name, start())
    }

    @Test
    fun aLoggedInDriverUnlocksTheAppToReachHome() {
        Backend.newDriver()
        Device.networkUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With a session, the splash starts the fingerprint gate, which is built here from that
        // intent.
        val gate = Robolectric.buildActivity(FingerprintActivity::class.java, Device.nextStarted(splash)).setup().get()
        // the prompt takes a fingerprint as well as the device credential
        assertEquals(BIOMETRIC_WEAK or DEVICE_CREDENTIAL, ShadowBiometricPrompt.getCurrentPrompt()!!.allowedAuthenticators)
        // A cancelled prompt shows the read-error toast and starts nothing, so the driver stays
        // locked.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BIOMETRIC_ERROR_USER_CANCELED, "")
        ShadowLooper.idleMainLooper()
        assertEquals(gate.getString(R.string.activity_fingerprint_read_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(gate).nextStartedActivity)
        // The setup button prompts again, and a successful authentication starts home.
        gate.findViewById<View>(R.id.setupButton).performClick()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainActivity::class.java.name, Device.nextStarted(gate)?.component?.className)
    }

    @Test
    fun theTaximeterOpenedFromHomesMenuIsWhereTheNextStartGoes() {
        Backend.newDriver()
        Device.networkUp()
        runBlocking { ParseDriver.fetch() } // as the splash leaves it
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The options menu is inflated into a popup's menu, since the test calls the activity's
        // menu callbacks by hand.
        val menu = PopupMenu(home, home.window.decorView).menu.also { home.onCreateOptionsMenu(it) }
        val entry = menu.findItem(R.id.menuTaximeter)
        assertTrue(Device.idleUntil { home.onPrepareOptionsMenu(menu); entry.isVisible }) // the config offers it
        // Selecting the entry opens the taximeter fragment on home.
        home.onOptionsItemSelected(entry)
        assertTrue(Device.idleUntil { home.supportFragmentManager.findFragmentByTag(TaximeterFragment.TAG) != null })
        // A new start then opens home with the taximeter extra instead of its default screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity.OPEN_TAXIMETER, Device.nextStarted(splash)?.getStringExtra(MainActivity.EXTRA_OPEN))
    }

    @Test
    fun aForcedUpdateBlocksTheStartAndNoNetworkWaitsForIt() {
        // The forced version is 1000 above the build's own, so the app counts as outdated.
        LocalStore.getInstance().setForceUpdateVersion(BuildConfig.VERSION_CODE + 1000)
        LocalStore.getInstance().setUpdateMode("force")
        // In force mode, the splash shows a blocking dialog and starts no activity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(Device.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // With the mode off, the same version no longer blocks; the splash shows the no-connection
        // message until the network is up, then goes to login.
        LocalStore.getInstance().setUpdateMode("off")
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
        // A driver whose statistics cannot be read keeps the splash on the error message.
        assertTrue(Device.idleUntil { splash.findViewById<TextView>(R.id.splashMessage).text == splash.getString(R.string.splash_error) })
    }

    @Test
    fun theDriverLogsInWithEmailAndPassword() {
        Backend.newDriver()
        // The username of the driver just created is the e-mail typed into the login form after
        // logging out.
        val email = ParseUser.getCurrentUser().username
        ParseUser.logOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.loginEmail).setText(email)
        login.findViewById<EditText>(R.id.loginPassword).setText(Backend.PASSWORD)
        login.findViewById<View>(R.id.loginButton).performClick()
        // Valid credentials start home directly.
        assertEquals(MainActivity::class.java.name, Device.nextStarted(login)?.component?.className)
    }
}
