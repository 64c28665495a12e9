/*
 * Declares the ride-in-progress screen's steps, covering waiting, waypoints, start, delivery,
 * rating, payment, toll, boarding countdown, chat and closing, on top of the base ride screen
 * calls. The one default method converts the presenter's PriceInfo into the fragment's
 * PaymentInfo.
 */
package com.quaderio.ui.rideinprogress

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.Waypoint

/** The ride-in-progress screen as RideInProgressPresenter and its actions see it. */
interface RideInProgressViewable : RideInProgressBaseViewable {
    fun showConfirmWaitingClient()
    fun showDriverWaitingScreen()
    fun showWayPoint(id: Int, point: Waypoint)
    fun showRideStartedScreen(destination: LatLng?, destinationAddress: String?, destinationComplement: String, isDelivery: Boolean, paymentMethod: Int)
    fun showPackageDelivered()
    fun showRateClientForm()
    fun finishRide()
    fun sendNewStatus(rideId: String, idStatus: String)
    fun showAlertNewMessage(voiceEnable: Boolean, lastMessage: String)
    fun showLoadDestinyError()
    fun showBoardingTimeLimit()
    fun showBoardingCount(time: Long)
    fun showOrderDetail(orderId: String, orderClientName: String, orderClientPhoneNumber: String, orderDescription: String)
    fun showPaymentInfo(paymentInfo: RideInProgressBaseFragment.PaymentInfo)
    fun showGettingPaymentInfoScreen(showPriceLoad: Boolean)
    fun showDialogConnectionError(simpleButton: Boolean, isDelivery: Boolean)
    fun requestPinCode()
    fun showTollAlert()
    fun closeScreen()
    fun showSuggestedMessageAlert()
    fun showSpotLight()
    fun showDestination(address: String, latLng: LatLng?)
    fun showManualPriceForm()
    fun showStartScheduledRideMessage()
    fun showMessage(messageId: Int)
    fun openChat()

    /**
     * total fills both receivableFromPassenger and finalPrice, discount becomes bonus, and
     * extraMin becomes durationPrice. The other PriceInfo fields are not carried over, and
     * boardingFee and tip keep their 0 defaults. For example, ridePrice 20, discount 5, total 15
     * gives totalPrice 20, bonus 5, receivable 15 and final 15.
     */
    fun showPriceInfo(info: PresenterEvent.PriceInfo) = showPaymentInfo(
        RideInProgressBaseFragment.PaymentInfo(
            totalPrice = info.ridePrice, bonus = info.discount, receivableFromPassenger = info.total, finalPrice = info.total,
            paymentMethod = info.paymentMethod, durationPrice = info.extraMin
        )
    )
}
