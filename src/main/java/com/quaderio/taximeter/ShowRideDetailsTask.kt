/*
 * Callable that shows the ride's destination and offline estimate, then switches the view to the
 * ride-started screen.
 */
package com.quaderio.taximeter

import com.quaderio.data.ParseRide
import java.text.NumberFormat

class ShowRideDetailsTask(private val presenter: TaximeterPresenter,
                          private val ride: ParseRide,
                          private val simpleButton: Boolean) : Function0<Unit> {

    override fun invoke() {
        // A null destination shows as an empty string, and the estimate uses the default locale's
        // currency format.
        presenter.view.showDestination(ride.addressDestinationText ?: "", NumberFormat.getCurrencyInstance().format(ride.estimatedPriceOffline))
        presenter.view.showRideStartedScreen(simpleButton)
    }
}
