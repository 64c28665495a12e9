package com.quaderio.data

/** A stop on the way to the destination, as stored in the ride's "waypoints" array. */
data class Waypoint(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val addressName: String? = null,
    var hasArrived: Boolean = false
)
