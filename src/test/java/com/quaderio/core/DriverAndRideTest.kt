/*
 * Exercises the driver, configuration, city, driver-log and ride code against the test backend
 * that Backend prepares. Tests that touch the driver first create a driver row with
 * Backend.newDriver and load it with ParseDriver.fetch, because the driver-scoped calls read the
 * fetched driver. AppConfigManager and RideManager are likewise loaded before they are queried.
 * Callbacks and logging that finish later are awaited by idling the main looper rather than by
 * blocking on them.
 */
package com.quaderio.core

import android.os.Looper
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.Device
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.quaderio.data.ParseRide
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DriverAndRideTest {

    @Test
    fun loggedInDriverIsLoadedAndItsSessionIsValid() {
        val row = Backend.newDriver()
        runBlocking { ParseDriver.fetch() }
        assertEquals(row.objectId, ParseDriver.driverId())
        assertTrue(ParseDriver.isLoggedIn())

        var result: ParseDriver.SaveResult? = null
        ParseDriver.validateSession { result = it }
        // validateSession answers through a callback. The loop idles the main looper in 50 ms
        // steps and sleeps 20 ms for background work, for up to 100 rounds, and does nothing more
        // once result is set.
        repeat(100) { if (result == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertEquals(ParseDriver.SaveResult.SUCCESS, result)
    }

    @Test
    fun appConfigurationComesFromTheServer() {
        runBlocking { AppConfigManager.initialize() }
        assertEquals("1930000000", AppConfigManager.requireConfig().telefoneContato)
    }

    @Test
    fun aConfigWithOnlyOneSocialNetworkLeavesTheOtherBlank() {
        val row = ParseQuery.getQuery<ParseObject>("ConfiguracoesApp").first
        // Builds AppConfig from the server's configuration row with socialNetworks replaced by an
        // object holding only a facebook key. The missing instagram link comes back as an empty
        // string, not null.
        val config = AppConfig(row.apply { put("socialNetworks", JSONObject().put("facebook", "https://facebook.example/app")) })
        assertEquals(listOf("https://facebook.example/app", ""), listOf(config.linkToFacebook, config.linkToInstagram))
    }

    @Test
    fun aCityIdThatFailsIsLookedUpByThePlaceNotTakenFromTheCache() {
        // The lookup returns the id of the city that contains the given point; at 0,0 there is
        // none, so null comes back whatever id is passed.
        assertEquals("cidadeCampinas", City.getCityById("cidadeCampinas", -22.90, -47.06))
        assertNull(City.getCityById("cidadeOutra", 0.0, 0.0)) // no city there
    }

    @Test
    fun anInactiveDriverHasNoDayLogAndItsUpdatesFailQuietly() {
        // Marks the driver inactive ("ativo" false). The stop, status-update and new-ride calls
        // below each log an error under the DriverLog tag instead of throwing, and the last check
        // counts exactly three such errors.
        Backend.newDriver("ativo" to false)
        runBlocking { ParseDriver.fetch() }
        // Stores a start time so that onStopWorking has a session to close; getWorkingTime still
        // reads 0 afterwards.
        LocalStore.getInstance().setStartWorkingTime(1)
        DriverLog.onStopWorking()
        DriverLog.updateRidesStatus(DriverLog.Status.REJECTED, "r1", ridePrice = 20.0)
        DriverLog.onNewTaximeterRide()
        // The rejection of r1 at 20.0 was never recorded, so asking about r1 at 18.0 finds
        // nothing.
        assertFalse(runBlocking { DriverLog.rideWasRejectedBefore("r1", 18.0) })
        assertEquals(0L, DriverLog.getWorkingTime())
        // The three errors are logged asynchronously, so the count is polled rather than read
        // once.
        assertTrue(Device.idleUntil { ShadowLog.getLogsForTag("DriverLog").count { it.msg.contains(" error:") } == 3 })
    }

    @Test
    fun currentRideIsLoadedFromTheServerAndItsNextStatusSaved() {
        val driver = Backend.newDriver()
        // The ride row links the driver, an accepted status pointer, an origin, a service and a
        // city, and it is saved so that RideManager.load can fetch it by id.
        val row = ParseObject("Corrida").apply {
            put("taxista", driver)
            put("status", ParseRide.Status.Accepted().parseObject)
            put("origem", com.parse.ParseGeoPoint(-22.90, -47.06))
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            save()
        }
        // RideManager.load finds the current ride through this local entry keyed "currentRide".
        LocalStore.getInstance().setRide("currentRide", LocalStore.RideEntry(row.objectId, "accepted"))
        runBlocking {
            ParseDriver.fetch()
            RideManager.load()
            assertEquals(row.objectId, RideManager.currentRide!!.id)
            // Saves the status that follows accepted to the server; the stored row then points to
            // waitingClient.
            assertEquals(ParseRide.SaveResult.SUCCESS, RideManager.saveNextStatus())
        }
        val stored = ParseQuery.getQuery<ParseObject>("Corrida").get(row.objectId)
        assertEquals("waitingClient", stored.getParseObject("status")!!.objectId)
    }

    @Test
    fun offlineFareIsEstimatedByTheServerForTheRidesServiceAndCity() {
        // An unsaved offline ride whose destination lies 0.05 degrees of latitude south of the
        // origin, about 5.6 km, which is why the distance must exceed 5.0.
        RideManager.currentRide = ParseRide(ParseObject("CorridaOffline").apply {
            put("origem", com.parse.ParseGeoPoint(-22.90, -47.06))
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
        }).apply { destinationPoint = com.google.android.gms.maps.model.LatLng(-22.95, -47.06) }
        val estimate = runBlocking { RideManager.fetchOfflinePrice() }
        // Only lower bounds are checked on the map the server returns, not exact values.
        assertTrue((estimate["finalPrice"] as Number).toDouble() > 8.0)
        assertTrue((estimate["distance"] as Number).toDouble() > 5.0)
    }
}
