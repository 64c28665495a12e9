package com.quaderio.core

import android.os.Looper
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.Backend
import com.quaderio.data.ParseRide
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        repeat(100) { if (result == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertEquals(ParseDriver.SaveResult.SUCCESS, result)
    }

    @Test
    fun appConfigurationComesFromTheServer() {
        runBlocking { AppConfigManager.initialize() }
        assertEquals("1930000000", AppConfigManager.requireConfig().telefoneContato)
    }

    @Test
    fun currentRideIsLoadedFromTheServerAndItsNextStatusSaved() {
        val driver = Backend.newDriver()
        val row = ParseObject("Corrida").apply {
            put("taxista", driver)
            put("status", ParseRide.Status.Accepted().parseObject)
            put("origem", com.parse.ParseGeoPoint(-22.90, -47.06))
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
            save()
        }
        AppConfig2.getInstance().setRide("currentRide", AppConfig2.RideEntry(row.objectId, "accepted"))
        runBlocking {
            ParseDriver.fetch()
            RideManager.load()
            assertEquals(row.objectId, RideManager.currentRide()!!.id)
            assertEquals(ParseRide.SaveResult.SUCCESS, RideManager.saveNextStatus())
        }
        val stored = ParseQuery.getQuery<ParseObject>("Corrida").get(row.objectId)
        assertEquals("waitingClient", stored.getParseObject("status")!!.objectId)
    }

    @Test
    fun offlineFareIsEstimatedByTheServerForTheRidesServiceAndCity() {
        RideManager.currentRide = ParseRide(ParseObject("CorridaOffline").apply {
            put("origem", com.parse.ParseGeoPoint(-22.90, -47.06))
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidadeCampinas"))
        }).apply { estimatedDestiny = com.google.android.gms.maps.model.LatLng(-22.95, -47.06) }
        val estimate = runBlocking { RideManager.fetchOfflinePrice() }
        assertTrue((estimate["finalPrice"] as Number).toDouble() > 8.0)
        assertTrue((estimate["distance"] as Number).toDouble() > 5.0)
    }
}
