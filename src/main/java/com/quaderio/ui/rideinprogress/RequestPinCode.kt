package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's requestPinCode as a no-argument callback for later execution.
 */
class RequestPinCode(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.requestPinCode()
    }
}
