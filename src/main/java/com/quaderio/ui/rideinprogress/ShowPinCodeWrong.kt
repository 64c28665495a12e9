/*
 * Callback that ConfirmPinCodeCoroutine runs on the main thread when the entered pin differs. It
 * passes simpleRideButton as showError's second argument.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowPinCodeWrong(
    private val presenter: RideInProgressPresenter,
    private val simpleRideButton: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(
            R.string.fragment_ride_in_progress_pincode_wrong,
            simpleRideButton
        )
    }
}
