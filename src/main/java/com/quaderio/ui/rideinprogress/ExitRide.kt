package com.quaderio.ui.rideinprogress

/**
 * Goes through the presenter's setCurrentStep, the same as ReturnToHome and RetryRideLoad.
 */
class ExitRide(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.setCurrentStep()
    }
}
