package com.quaderio.ui.rideinprogress

import com.quaderio.core.RideManager

class ApplyDeliveryState(private val presenter: RideInProgressPresenter, private val delivery: Boolean) : () -> Unit {
    override fun invoke() {
        // The second flag comes from the current ride; with no current ride it is false.
        presenter.view.applyDeliveryState(delivery, RideManager.currentRide?.isDelivery ?: false)
    }
}
