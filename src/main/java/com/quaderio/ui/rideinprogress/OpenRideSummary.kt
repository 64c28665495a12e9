package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's openRideSummary as a no-argument callback for later execution.
 */
class OpenRideSummary(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.openRideSummary()
    }
}
