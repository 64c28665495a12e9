/*
 * Declares what RideRequestPresenter can call on the ride request screen.
 */
package com.quaderio.ui.riderequest

import com.quaderio.data.ParseRide

interface RideRequestViewable {
    fun showRequest(ride: ParseRide)
    fun onRideAccepted()
    fun showRequestUnavailable()
    fun showAcceptError()
    fun closeRequest()
}
