package com.quaderio.data

/** The driver's specific destination: where to and between which times (epoch ms). */
class RidePreference {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String = ""
    var count: Int = 0
    var used: Boolean = false
    /** The same flag as used. */
    var isUsed: Boolean
        get() = used
        @JvmName("setIsUsed") set(value) { used = value }
    var startHour: Long = 0
    var endHour: Long = 0
}
