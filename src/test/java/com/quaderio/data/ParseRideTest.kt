/*
 * Checks how ParseRide maps its status and payment fields onto the wrapped ParseObject. A server
 * status is stored as a pointer whose objectId is the status name. A local-only status such as
 * ConfirmPriceLocal changes ride.status but leaves the pointer as it was. Rides of class
 * CorridaOffline count as taximeter rides, and a missing payment method gives 0 in place of a
 * string resource.
 */
package com.quaderio.data

import com.mobapps.driver.rubbex.R
import com.parse.ParseObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParseRideTest {

    @Test
    fun statusIsReadFromItsParsePointerAndLocalStatusesStayOnTheDevice() {
        val ride = ParseRide(ParseObject("Corrida"))
        ride.status = ParseRide.Status.Started()
        assertEquals("started", ride.parseObject.getParseObject("status")!!.objectId)
        assertTrue(ride.isInProgress)

        ride.status = ParseRide.Status.ConfirmPriceLocal()
        assertTrue(ride.status is ParseRide.Status.ConfirmPriceLocal)
        assertEquals("started", ride.parseObject.getParseObject("status")!!.objectId)

        ride.status = ParseRide.Status.Completed()
        assertFalse(ride.isInProgress)
        // A status name with no matching subtype maps to Unknown instead of failing.
        assertTrue(ParseRide.Status.from("canceledByDriver") is ParseRide.Status.Unknown)
        // A ride with no status at all is not in progress.
        assertFalse(ParseRide(ParseObject("Corrida")).isInProgress)
    }

    @Test
    fun paymentMethodAndRideKindComeFromTheParseObject() {
        val offline = ParseRide(ParseObject("CorridaOffline"))
        assertTrue(offline.isTaximeter)
        assertEquals(0, offline.paymentMethodText)
        offline.parseObject.put("metodo_pagamento", ParseObject.createWithoutData("MetodoPagamento", "pix"))
        assertEquals(R.string.payment_method_pix, offline.paymentMethodText)
        assertFalse(ParseRide(ParseObject("Corrida")).isTaximeter)
    }
}
