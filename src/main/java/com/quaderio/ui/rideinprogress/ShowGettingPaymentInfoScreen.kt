package com.quaderio.ui.rideinprogress

class ShowGettingPaymentInfoScreen(
    private val presenter: RideInProgressPresenter,
    private val skipRidePrice: Boolean
) : () -> Unit {
    override fun invoke() {
        // Inverted: the price is shown as loading only when it is not skipped.
        presenter.view.showGettingPaymentInfoScreen(!skipRidePrice)
    }
}
