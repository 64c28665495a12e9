package com.quaderio.ui.rideinprogress

/**
 * Wraps the view's showSuggestedMessageAlert as a no-argument callback for deferred execution.
 */
class ShowSuggestedMessageAlert(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showSuggestedMessageAlert()
    }
}
