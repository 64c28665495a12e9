package com.quaderio.taximeter

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.ParseRide

class OpenNavigationTask(private val presenter: TaximeterPresenter,
                         private val ride: ParseRide,
                         private val gpsAppPackage: String) : Function0<Unit> {

    override fun invoke() {
        // With no destinationPoint the navigation goes to 0,0 rather than being skipped. An empty
        // package leaves the choice of app to the system.
        presenter.view.openNavigation(ride.destinationPoint ?: LatLng(0.0, 0.0), gpsAppPackage.ifEmpty { null })
    }
}
