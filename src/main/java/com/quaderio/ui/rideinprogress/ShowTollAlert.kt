package com.quaderio.ui.rideinprogress

/**
 * Asks for the toll value before the ride is finished.
 */
class ShowTollAlert(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showTollAlert()
    }
}
