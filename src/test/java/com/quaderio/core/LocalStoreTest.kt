/*
 * Writes each kind of value that LocalStore keeps and reads it back through the singleton from
 * getInstance, which works only after LocalStore.init has received the application. The values are
 * the spotlight flag, the last chat message, the app version, the forced-update version and mode,
 * and a ride entry. The test then shows the two ways of clearing: clearLocalRides drops only ride
 * entries, while reset wipes everything and leaves the app version as an empty string.
 */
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
class LocalStoreTest {

    @Test
    fun valuesWrittenAreReadBackUntilClearedOrReset() {
        LocalStore.init(RuntimeEnvironment.getApplication())
        LocalStore.getInstance().setSpotlightSeen(value = true)
        assertTrue(LocalStore.getInstance().isSpotlightShown())

        LocalStore.getInstance().setLastChatMessage("cheguei")
        assertEquals("cheguei", LocalStore.getInstance().getLastMessage())
        // A newly set chat message counts as unread.
        assertFalse(LocalStore.getInstance().isLastMessageRead())

        LocalStore.getInstance().setAppVersion("3.22.2")
        assertEquals("3.22.2", LocalStore.getInstance().getAppVersion())

        LocalStore.getInstance().setForceUpdateVersion(300)
        LocalStore.getInstance().setForceUpdateIntensity("force")
        assertEquals(300, LocalStore.getInstance().getVersionCode())
        assertEquals("force", LocalStore.getInstance().getUpdateMode())

        LocalStore.getInstance().setRide("currentRide", LocalStore.RideEntry("r1", "started"))
        val entry = LocalStore.getInstance().getRide("currentRide")!!
        // The entry is stored with the status text "started", and getRide turns that text back
        // into the matching ParseRide.Status subtype.
        assertTrue(entry.status is ParseRide.Status.Started)

        LocalStore.clearLocalRides()
        assertNull(LocalStore.getInstance().getRide("currentRide"))
        assertEquals("3.22.2", LocalStore.getInstance().getAppVersion())
        LocalStore.reset()
        assertEquals("", LocalStore.getInstance().getAppVersion())
    }
}
