package com.quaderio.ui.splash

import android.view.View
import android.widget.EditText
import com.mobapps.driver.rubbex.R
import com.parse.ParseUser
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
