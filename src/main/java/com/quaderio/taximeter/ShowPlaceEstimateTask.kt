/*
 * Callable that shows the place's primary text on the view with the ride's offline estimate,
 * formatted in the default locale's currency.
 */
package com.quaderio.taximeter

import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import java.text.NumberFormat

class ShowPlaceEstimateTask(private val presenter: TaximeterPresenter,
                            private val place: Place,
                            private val ride: ParseRide) : Function0<Unit> {
    override fun invoke() =
            presenter.view.setPlaceInfo(place.primaryText,
                    NumberFormat.getCurrencyInstance().format(ride.estimatedPriceOffline))
}
