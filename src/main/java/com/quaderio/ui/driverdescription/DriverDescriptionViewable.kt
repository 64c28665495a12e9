/*
 * The driver's description text, and success or error messages given as string resources.
 */
package com.quaderio.ui.driverdescription

interface DriverDescriptionViewable {
    fun setDriverDescription(driverDescription: String?)
    fun driverDescriptionSuccess(messageRes: Int)
    fun driverDescriptionError(messageRes: Int)
}
