/*
 * Callback that shows the start-ride error string through the view's showError, passing the
 * dismiss flag along.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowStartRideError(
    private val presenter: RideInProgressPresenter,
    private val dismiss: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(R.string.ride_in_progress_error_start_ride, dismiss)
    }
}
