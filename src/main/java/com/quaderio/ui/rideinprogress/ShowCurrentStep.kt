/*
 * Callback that delegates to the presenter's setCurrentStep.
 */
package com.quaderio.ui.rideinprogress

class ShowCurrentStep(private val presenter: RideInProgressPresenter) : () -> Unit {
    override fun invoke() {
        presenter.setCurrentStep()
    }
}
