package com.quaderio.taximeter

import com.mobapps.driver.rubbex.R
import com.parse.ParseException

class RaceEndErrorTask(private val e: Exception,
                       private val presenter: TaximeterPresenter,
                       private val animate: Boolean) : Function0<Unit> {

    override fun invoke() {
        // Only ParseException code 100 shows the connection message; every other failure shows the
        // cannot-end-offline message.
        if (e is ParseException && e.code == 100) {
            presenter.view.showErrorMessage(R.string.fragment_taximeter_connection_error_message, animate)
        } else {
            presenter.view.showErrorMessage(R.string.fragment_taximeter_cant_end_offline_race, animate)
        }
    }
}
