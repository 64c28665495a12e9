/*
 * Turns a map position into a Place and reports it to the view. Each lookup runs in a coroutine
 * launched from the Presenter base. Success or failure is passed through runOnMainThread to
 * showAddress or showErrorAlert.
 */
package com.quaderio.ui.searchonmap

import android.location.Geocoder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.base.Presenter
import com.quaderio.data.Place
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class SearchOnMapPresenter(
    private val view: SearchOnMapViewable,
    private val geocoder: Geocoder
) : Presenter() {
    private var lastLocation: LatLng = LatLng(0.0, 0.0)
    fun updateAddress(local: LatLng) {
        // A point equal to lastLocation starts no lookup.
        if (lastLocation.latitude != local.latitude || lastLocation.longitude != local.longitude) {
            Log.d(SearchOnMap.TAG, "updateAddress local:$local")
            launch {
                try {
                    val lstAddress =
                        geocoder.getFromLocation(local.latitude, local.longitude, 1)
                    val address = lstAddress[0]
                    // The first address line fills both the second and the fourth field, the
                    // thoroughfare fills the third, and the first field stays empty.
                    val place = Place(
                        "",
                        address.getAddressLine(0),
                        address.thoroughfare,
                        address.getAddressLine(0),
                    )
                    // The queried point is stored, not the geocoder's own coordinates, so the
                    // result matches the camera centre.
                    place.location = local
                    Log.d(TAG, "updateAddress success:$place")
                    runOnMainThread {
                        view.showAddress(place)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Log.d(TAG, "updateAddress error:${exception.message}")
                    runOnMainThread {
                        view.showErrorAlert()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SearchOnMapPresenter"
    }
}
