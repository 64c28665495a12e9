/*
 * The presenter uses these calls on the vehicle screen: the service list and which field groups to
 * show as the service changes.
 */
package com.quaderio.ui.signup.datavehicle

import com.quaderio.data.Service
import com.quaderio.signup.SignUpViewable

interface DataVehicleViewable : SignUpViewable {

    fun showServices(services: ArrayList<Service>)

    fun hideGovLicenceField()

    fun onBikeServiceSelected()

    fun onVehicleServiceSelected(showGovLicence: Boolean)
}
