/*
 * Suspending contract returning route info between two Parse geo points, or null.
 */
package com.quaderio.core.directions

import com.parse.ParseGeoPoint

interface DirectionsService {
    suspend fun getRouteInfo(origin: ParseGeoPoint, destination: ParseGeoPoint): Directions.Response?
}
