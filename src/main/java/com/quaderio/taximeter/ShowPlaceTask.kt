/*
 * Callable that shows the place's primary text, with an empty string where the estimate would go.
 */
package com.quaderio.taximeter

import com.quaderio.data.Place

class ShowPlaceTask(private val presenter: TaximeterPresenter,
                    private val place: Place) : Function0<Unit> {
    override fun invoke() {
        presenter.view.setPlaceInfo(place.primaryText, "")
    }
}
