package com.quaderio.ui.rideinprogress

/**
 * Updates the view's controls first, then refreshes the ride state.
 */
class RefreshRideState(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.updateControls()
        presenter.view.refreshRideState()
    }
}
