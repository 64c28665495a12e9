/*
 * Lists the calls RideInProgressBasePresenter can make on a ride screen: errors, the ride button,
 * the invalid-ride alert, navigation, ride and promotion info, and speech. RideInProgressViewable
 * adds the ride-in-progress steps on top of these.
 */
package com.quaderio.ui.rideinprogress

import com.google.android.gms.maps.model.LatLng

/** What RideInProgressBasePresenter asks of every ride screen. */
interface RideInProgressBaseViewable {
    fun showError(errorId: Int, simpleButton: Boolean)
    fun setupRideButton(simpleButton: Boolean)
    fun showInvalidRideAlert()
    fun openNavigation(point: LatLng?, gpsAppPackage: String?)
    fun showRideInfo(rideInfo: RideInProgressBaseFragment.RideInfo)
    fun showPromotionInfo(hasPromotionalCode: Boolean, promotionalCodeMessage: String?, hasCompany: Boolean)
    fun speak(speech: RideInProgressBaseFragment.Speech)
}
