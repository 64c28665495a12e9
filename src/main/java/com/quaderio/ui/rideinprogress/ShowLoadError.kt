/*
 * Callback that shows error_loading_data, passing dismiss along; it behaves exactly like
 * ShowErrorMessage, ShowRideError and ShowRideLoadError.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowLoadError(
    private val presenter: RideInProgressPresenter,
    private val dismiss: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(R.string.error_loading_data, dismiss)
    }
}
