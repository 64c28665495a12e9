package com.quaderio.ui.rideinprogress

import com.google.android.gms.maps.model.LatLng
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Waypoint

/**
 * The ride-in-progress screen. The screen implements the first group; the presenter and its actions
 * call the second group, which hands on to the screen's methods.
 */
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
    fun showRideCancellationAlert()
    fun showSuggestedMessageAlert()
    fun showSpotLight()
    fun showDestinyAddress(address: String, latLng: LatLng?)
    fun showManualPriceForm()
    fun showStartScheduledRideMessage()
    fun showMessage(messageId: Int)
    fun openChat()

    fun setElapsedTime(time: Long) = showBoardingCount(time)
    fun showOrderDetails(id: String, clientName: String, phone: String, description: String) = showOrderDetail(id, clientName, phone, description)
    fun setButtonsEnabled(showPriceLoad: Boolean) = showGettingPaymentInfoScreen(showPriceLoad)
    fun applyDeliveryState(simpleButton: Boolean, isDelivery: Boolean) = showDialogConnectionError(simpleButton, isDelivery)
    /** The PIN gate: the ride starts only with the client's PIN. */
    fun cancelRide() = requestPinCode()
    fun closeScreen() = showRideCancellationAlert()
    fun reloadRide() = showSuggestedMessageAlert()
    fun refresh() = showSpotLight()
    fun showDestination(address: String, latLng: LatLng?) = showDestinyAddress(address, latLng)
    fun resetView() = showLoadDestinyError()
    /** The price was already taken (code 668): the ride is closed, which also resets the button. */
    fun updateControls() = Unit
    fun refreshRideState() = finishRide()
    fun openRideSummary() = showMessage(R.string.ride_in_progress_ride_finished)
    fun showPriceInfo(info: PresenterEvent.PriceInfo) = showPaymentInfo(
        RideInProgressBaseFragment.PaymentInfo(
            totalPrice = info.ridePrice, bonus = info.discount, receivableFromPassenger = info.total, finalPrice = info.total,
            paymentMethod = info.paymentMethod, durationPrice = info.extraMin
        )
    )
}
