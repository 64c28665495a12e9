/*
 * Callbacks that a company delivery ride's screen offers on top of RideInProgressBaseViewable.
 * They cover the ride's stages (started, waiting for the client, destination, delivered, return to
 * origin, finished), plus price info, the multiple-rides list or its error, the ride status
 * observer, loading and closing.
 */
package com.quaderio.presenter.ridedelivery

import com.google.android.gms.maps.model.LatLng
import com.quaderio.ui.rideinprogress.PresenterEvent
import com.quaderio.ui.rideinprogress.RideInProgressBaseViewable
import org.json.JSONArray

interface DeliveryViewable : RideInProgressBaseViewable {
    fun showMultipleRides(rides: JSONArray)
    fun showMultipleRidesError()
    fun closeRideScreen()
    fun showPriceInfo(priceInfo: PresenterEvent.PriceInfo)
    fun showRideFinished()
    fun showConfirmWaitingClient()
    fun showWaitingClient(isDelivery: Boolean)
    fun showReturnToOrigin()
    /**
     * destination, address and note may each be null; paymentMethod is an integer code.
     */
    fun showDestination(destination: LatLng?, address: String?, note: String?, isDelivery: Boolean, paymentMethod: Int)
    fun showDelivered(isDelivery: Boolean)
    fun observeRideStatus(rideId: String?, statusId: String)
    fun hideLoading()
    fun showRideStarted(simpleButton: Boolean, isDelivery: Boolean)
}
