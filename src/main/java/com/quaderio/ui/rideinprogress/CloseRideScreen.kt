/*
 * Callback that asks the presenter's view to close the ride screen.
 */
package com.quaderio.ui.rideinprogress

class CloseRideScreen(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.closeScreen()
    }
}
