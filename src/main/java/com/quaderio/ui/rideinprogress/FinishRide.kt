package com.quaderio.ui.rideinprogress

/**
 * Ends the ride on the view: its price was already taken.
 */
class FinishRide(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.finishRide()
    }
}
