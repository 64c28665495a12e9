/*
 * Deferred connection-error dialog; the delivery flag is read from RideManager's current ride when
 * run, false with no ride.
 */
package com.quaderio.ui.rideinprogress

import com.quaderio.core.RideManager

class ShowConnectionError(private val presenter: RideInProgressPresenter, private val simpleButton: Boolean) : () -> Unit {
    override fun invoke() {
        presenter.view.showDialogConnectionError(simpleButton, RideManager.currentRide?.isDelivery ?: false)
    }
}
