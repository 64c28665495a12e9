/*
 * Most calls that can interrupt starting a ride carry simpleButton, so the view can put back the
 * matching start button. The task classes in this package each wrap one of these calls as a
 * Function0 that the presenter can pass around and run.
 */
package com.quaderio.taximeter

import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.RideManager

/**
 * The taximeter screen as TaximeterPresenter and its tasks see it.
 */
interface TaximeterViewable {
    fun startQrCodeRide(simpleButton: Boolean)
    fun showRideStartedScreen(simpleButton: Boolean)
    fun showPaymentInfo(ridePaymentInfo: RideManager.RidePaymentInfo)
    fun showQrCodeRideError()
    fun showQrCodeDialog(rideId: String, simpleButton: Boolean)
    fun showDestinationRequiredDialog()
    fun showErrorMessage(messageCode: Int, simpleButton: Boolean)
    fun showLoadNavigationError()
    fun showDialogPercentOutBounds(simpleButton: Boolean)
    fun setPlaceInfo(address: String, price: String)
    fun showDestination(address: String, price: String)
    fun showManualPriceForm()
    fun showDialogConnectionError(simpleButton: Boolean)
    fun showLoadDestinyError()
    /**
     * A null gpsAppPackage lets the system pick the app; OpenNavigationTask passes null for an
     * empty package.
     */
    fun openNavigation(destiny: LatLng, gpsAppPackage: String?)
    fun showAcceptButton(simpleButton: Boolean)
    fun showOptionsToStartTaximeter(driverServices: List<String>, forceClientInfo: Boolean, isQrCodeRide: Boolean, companiesNames: List<String>)
    fun finishTaximeter()
    fun showQrCodeButton()
}
