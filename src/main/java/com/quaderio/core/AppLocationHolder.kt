package com.quaderio.core

import com.quaderio.core.AppLocationManager.LocationUpdateObserver

/** Another name some screens use for AppLocationManager; everything hands on to it. */
object AppLocationHolder {
    val AppLocationManager = com.quaderio.core.AppLocationManager
    fun getLastLocation() = AppLocationManager.getLastLocation()
    fun addLocationListener(observer: LocationUpdateObserver) = AppLocationManager.addObserver(observer)
    fun removeLocationListener(observer: LocationUpdateObserver) = AppLocationManager.removeObserver(observer)
}
