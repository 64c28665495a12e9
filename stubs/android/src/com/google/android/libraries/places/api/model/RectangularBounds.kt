// Stand-in for the Google Places SDK (not served here): only the members the app calls.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) : LocationBias {
    companion object {
        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng): RectangularBounds = RectangularBounds(southwest, northeast)
    }
}
