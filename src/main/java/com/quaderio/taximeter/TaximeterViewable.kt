package com.quaderio.taximeter

import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.RideManager

/**
 * The taximeter screen as TaximeterPresenter and its tasks see it. The fragment implements the
 * abstract methods; the presenter- and task-side names below lead to them.
 */
interface TaximeterViewable {
    fun startQrCodeRide(simpleButton: Boolean)
    fun showRideStartedScreen(simpleButton: Boolean)
    fun showPaymentInfo(ridePaymentInfo: RideManager.RidePaymentInfo)
    fun showQrCodeRideError()
    fun showQrCodeDialog(rideId: String, simpleButton: Boolean)
    fun showDestinationRequiredDialog()
    fun showMessage(messageCode: Int, simpleButton: Boolean)
    fun showLoadNavigationError()
    fun showDialogPercentOutBounds(simpleButton: Boolean)
    fun showDestinyAddressAndPrice(address: String, price: String)
    fun showDestinyOption(address: String, price: String)
    fun showManualPriceForm()
    fun showDialogConnectionError(simpleButton: Boolean)
    fun showLoadDestinyError()
    fun openNavigation(destiny: LatLng, gpsAppPackage: String?)
    fun showAcceptButton(simpleButton: Boolean)
    fun showOptionsToStartTaximeter(driverServices: List<String>, forceClientInfo: Boolean, isQrCodeRide: Boolean, companiesNames: List<String>)
    fun finishTaximeter()
    fun showQrCodeButton()

    fun updateOnline(simpleButton: Boolean) = showAcceptButton(simpleButton)
    fun setPlace(simpleButton: Boolean) = showAcceptButton(simpleButton)
    fun showRideInfo(address: String?, price: String) = showDestinyOption(address ?: "", price)
    fun showDetailsPanel(simpleButton: Boolean) = showRideStartedScreen(simpleButton)
    fun resetView() = showDestinationRequiredDialog()
    fun showCreateOfflineRideView() = showDestinyOption("", "")
    fun addDestinationMarker(destiny: LatLng, gpsAppPackage: String) = openNavigation(destiny, gpsAppPackage.ifEmpty { null })
    fun showLoading() = showLoadNavigationError()
    fun showServiceNames(names: List<String>, forceClientInfo: Boolean, isQrCodeRide: Boolean, companiesNames: List<String>) =
            showOptionsToStartTaximeter(names, forceClientInfo, isQrCodeRide, companiesNames)
    fun showErrorMessage(messageCode: Int, simpleButton: Boolean) = showMessage(messageCode, simpleButton)
    fun endRide() = finishTaximeter()
    fun dismissView() = finishTaximeter()
    fun syncPaymentInfo(info: RideManager.RidePaymentInfo) = showPaymentInfo(info)
    fun setPlaceInfo(address: String?, price: String) = showDestinyAddressAndPrice(address ?: "", price)
    fun removeSelection() = showLoadDestinyError()
    fun showOfflineRideQrCode() = showQrCodeButton()
    fun refreshRide() = showQrCodeRideError()
    fun showSimpleRideButton(simpleButton: Boolean) = startQrCodeRide(simpleButton)
    fun showRideStarted(rideId: String, simpleButton: Boolean) = showQrCodeDialog(rideId, simpleButton)
    fun showDestination(address: String?, price: String) = showDestinyOption(address ?: "", price)
    fun setOfflineMode(simpleButton: Boolean) = showRideStartedScreen(simpleButton)
    fun showMaxBalanceError(simpleButton: Boolean) = showDialogPercentOutBounds(simpleButton)
}
