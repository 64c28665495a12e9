package com.quaderio.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.maps.android.SphericalUtil
import com.parse.ParseGeoPoint
import kotlin.math.sqrt

object MapUtils {
    /** An area with a dynamic fee: its centre, the fee (above 1.0) and its radius in metres. */
    class Dynamic(val point: LatLng, val dynamicFee: Double, val radius: Double)

    /** A fee that applies to one service in the whole city. */
    class DynamicCity(val serviceName: String, val dynamicFee: Double)
}

/** The square around this point whose sides lie radius metres from it. */
fun LatLng.createBoundsInMeters(radius: Int): RectangularBounds {
    val corner = radius * sqrt(2.0)
    return RectangularBounds.newInstance(
        SphericalUtil.computeOffset(this, corner, 225.0),
        SphericalUtil.computeOffset(this, corner, 45.0)
    )
}

/** No point gives LatLng(0.0, 0.0). */
fun getLatLngFromGeoPoint(point: ParseGeoPoint?): LatLng =
    LatLng(point?.latitude ?: 0.0, point?.longitude ?: 0.0)
