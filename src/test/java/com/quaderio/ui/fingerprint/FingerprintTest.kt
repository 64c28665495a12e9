package com.quaderio.ui.fingerprint

import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
import android.view.View
import com.mobapps.driver.rubbex.R
import com.quaderio.Device
import com.quaderio.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FingerprintTest {

    @Test
    fun aCancelledPromptIsOpenedAgainAndTheCredentialOpensHome() {
        val activity = Robolectric.buildActivity(FingerprintActivity::class.java).setup().get()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BIOMETRIC_ERROR_USER_CANCELED, "")
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.activity_fingerprint_read_error), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.setupButton).performClick()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainActivity::class.java.name, Device.nextStarted(activity)?.component?.className)
    }
}
