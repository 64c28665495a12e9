/*
 * Callback that shows error_loading_data through the view, passing the dismiss flag on to
 * showError.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R

class ShowErrorMessage(
    private val presenter: RideInProgressPresenter,
    private val dismiss: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(R.string.error_loading_data, dismiss)
    }
}
