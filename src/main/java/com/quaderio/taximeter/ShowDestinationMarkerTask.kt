package com.quaderio.taximeter

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.ParseRide

class ShowDestinationMarkerTask(private val presenter: TaximeterPresenter,
                                private val ride: ParseRide,
                                private val destinationName: String) : Function0<Unit> {

    override fun invoke() {
        // With no destinationPoint the marker is placed at 0,0 rather than skipped.
        presenter.view.addDestinationMarker(ride.destinationPoint ?: LatLng(0.0, 0.0), destinationName)
    }
}
