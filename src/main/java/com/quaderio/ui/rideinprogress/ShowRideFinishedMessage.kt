package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

/**
 * Shows the ride-finished message as a no-argument callback for later execution.
 */
class ShowRideFinishedMessage(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showMessage(R.string.ride_in_progress_ride_finished)
    }
}
