package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's reloadRide as a no-argument callback for deferred execution.
 */
class ReloadRide(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.reloadRide()
    }
}
