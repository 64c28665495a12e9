package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's cancelRide as a no-argument callback for later execution.
 */
class CancelRide(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.cancelRide()
    }
}
