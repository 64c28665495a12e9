package com.quaderio.core

import com.quaderio.data.ParseRide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppConfig2Test {

    @Test
    fun valuesWrittenUnderOneNameAreReadUnderTheOther() {
        AppConfig2.init(RuntimeEnvironment.getApplication())
        AppConfig2.getInstance().setSpotlightSeen(value = true)
        assertTrue(AppConfig2.LocalRideStoreCompanion.state().isSpotlightShown())

        AppConfig2.instance.setLastChatMessage("cheguei")
        assertEquals("cheguei", AppConfig2.LocalRideStoreCompanion.state().getLastMessage())
        assertFalse(AppConfig2.state().isLastMessageRead())

        AppConfig2.LocalRideStoreCompanion.instance().setVersion("3.22.2")
        assertEquals("3.22.2", AppConfig2.getInstance().getAppVersion())

        AppConfig2.getInstance().setForceUpdateVersion(300)
        AppConfig2.getInstance().setForceUpdateIntensity("force")
        assertEquals(300, AppConfig2.getInstance().getVersionCode())
        assertEquals("force", AppConfig2.getInstance().getUpdateMode())

        AppConfig2.getInstance().setRide("currentRide", AppConfig2.RideEntry("r1", "started"))
        val entry = AppConfig2.getState().getRide("currentRide")!!
        assertTrue(entry.status is ParseRide.Status.Started)

        AppConfig2.clearLocalRides()
        assertNull(AppConfig2.getState().getRide("currentRide"))
        assertEquals("3.22.2", AppConfig2.getInstance().getAppVersion())
        AppConfig2.reset()
        assertEquals("", AppConfig2.getInstance().getAppVersion())
    }
}
