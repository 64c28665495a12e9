/*
 * Callback that ConfirmPinCodeCoroutine runs on the main thread when checking fails. It passes the
 * simpleRideButton config flag where other callbacks pass dismiss.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowPinCodeValidateFail(
    private val presenter: RideInProgressPresenter,
    private val simpleRideButton: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(R.string.fragment_ride_in_progress_pin_code_validate_fail_message, simpleRideButton)
    }
}
