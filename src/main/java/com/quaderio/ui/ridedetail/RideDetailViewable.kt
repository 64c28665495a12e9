/*
 * Declares what a ride detail screen must be able to display: the in-progress state, addresses,
 * route, client name, the ride's price breakdown and order, plus loading, refresh and error
 * states.
 */
package com.quaderio.ui.ridedetail

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.Order
import com.quaderio.data.ParseRide
import java.util.Date

interface RideDetailViewable {
    fun showInProgressRide()
    fun showDeliveryAddresses(originComplement: String?, destinationNote: String?, hasOrder: Boolean)
    fun showCancelButton()
    fun showRoute(originPoint: LatLng?, destinationPoint: LatLng?, originAddress: String?, destinationAddress: String?)
    fun showClientName(name: String?)
    /**
     * The price parts arrive as separate numbers, so the screen composes the breakdown itself.
     */
    fun showRideDetails(
        id: String, paymentValue: Double, rideStatus: ParseRide.Status, date: Date?, serviceName: String?, promoCode: Boolean,
        paymentMethod: Int?, distance: Double, duration: Double, rating: Float?, orderDetail: Order?, cashback: Double,
        discount: Double, estimatedPrice: String?
    )
    fun showOrderDetails(order: Order)
    fun hideLoading()
    fun refreshView()
    fun showError(message: Int)
}
