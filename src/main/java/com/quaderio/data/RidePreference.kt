package com.quaderio.data

/** The driver's specific destination: where to and between which times (epoch ms). */
class RidePreference {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String = ""
    var count: Int = 0
    var used: Boolean = false
    var startHour: Long = 0
    var endHour: Long = 0
}
