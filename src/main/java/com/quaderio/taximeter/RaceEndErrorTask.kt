/*
 * Callable that reports to the view why ending a ride failed, passing simpleButton through
 * unchanged.
 */
package com.quaderio.taximeter

import com.mobapps.driver.rubbex.R
import com.parse.ParseException

class RaceEndErrorTask(private val exception: Exception,
                       private val presenter: TaximeterPresenter,
                       private val simpleButton: Boolean) : Function0<Unit> {

    override fun invoke() {
        // Only a Parse connection failure gets the connection message; any other exception falls
        // to the offline-race message.
        if (exception is ParseException && exception.code == ParseException.CONNECTION_FAILED) {
            presenter.view.showErrorMessage(R.string.fragment_taximeter_connection_error_message, simpleButton)
        } else {
            presenter.view.showErrorMessage(R.string.fragment_taximeter_cant_end_offline_race, simpleButton)
        }
    }
}
