/*
 * What RideCancelPresenter drives on the cancel screen: loading the page, the outcome, messages
 * and closing.
 */
package com.quaderio.ridecancel

import androidx.annotation.StringRes

interface RideCancelViewable {
    fun onRideCanceled()
    fun closeScreen()
    fun onCancelError()
    fun showRide(sessionToken: String, rideId: String)
    fun showMessage(@StringRes id: Int)
}
