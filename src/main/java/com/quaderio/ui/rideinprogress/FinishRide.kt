package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's finishRide as a no-argument callback for later execution.
 */
class FinishRide(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.finishRide()
    }
}
