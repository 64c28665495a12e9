package com.quaderio.ui.rideinprogress

/**
 * Callback carrying the remaining boarding time captured when constructed, not when run.
 */
class ShowBoardingCount(
    private val presenter: RideInProgressPresenter,
    private val remainingTime: Long
) : () -> Unit {
    override fun invoke() {
        presenter.view.showBoardingCount(remainingTime)
    }
}
