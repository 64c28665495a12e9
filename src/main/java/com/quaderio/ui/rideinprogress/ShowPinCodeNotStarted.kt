/*
 * Callback that shows the pin-code-not-started message through the view, passing the dismiss flag
 * on to showError.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowPinCodeNotStarted(
    private val presenter: RideInProgressPresenter,
    private val dismiss: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(R.string.fragment_ride_in_progress_pincode_not_started, dismiss)
    }
}
