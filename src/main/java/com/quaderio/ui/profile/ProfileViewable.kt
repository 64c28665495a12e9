/*
 * Callbacks for the driver profile screen: driver details, logout results, a missing vehicle color
 * or gender, description and services updates, errors, legal links and social links.
 * updateProfileFields is a default that maps another field set onto showDriverInfo. It joins name
 * and surname with a space, skipping whichever is null, so name "Ana" with no surname gives "Ana".
 * It passes the CPF in the permission-number slot. It reads the photo URL from
 * ParseDriver.parseObject, giving null when that object has no such file.
 */
package com.quaderio.ui.profile

import com.quaderio.core.ParseDriver

interface ProfileViewable {
    fun showDriverInfo(
        driverId: String?, driverName: String?, driverProfileImageUrl: String?, driverEmail: String?,
        driverPhone: String?, driverPermissionNumber: String?, driverLicensePlate: String?,
        driverVehicleModel: String?, driverVehicleYear: String?, driverFinishedRidesCounter: String,
        driverRatingAverage: String, vehicleColor: String, driverService: String?, gender: String
    )
    fun showLogOutSuccess()
    fun showLogOutError()
    fun showMissingInfo(isVehicleColorMissing: Boolean, isGenderMissing: Boolean)
    fun showDescriptionUpdate(driverDescription: String?)
    fun showServicesUpdate(services: String?)
    fun showToastError(message: Int)
    fun showTermsOfUseAndPrivacy(termsOfUseLink: String?, termsOfPrivacyLink: String?)
    fun showSocialNetworks(instagramLink: String, facebookLink: String)

    /** The surname shows with the name; the photo is the driver's sign-up photo ("foto" on the driver row). */
    fun updateProfileFields(
        driverId: String?, driverName: String?, driverSurname: String?, driverEmail: String?,
        driverPhone: String?, driverCpf: String?, driverLicensePlate: String?,
        driverVehicleModel: String?, driverVehicleYear: String?, driverFinishedRidesCounter: String,
        driverRatingAverage: String, vehicleColor: String, driverService: String?, gender: String
    ) = showDriverInfo(
        driverId, listOfNotNull(driverName, driverSurname).joinToString(" "), ParseDriver.parseObject.getParseFile("foto")?.url,
        driverEmail, driverPhone, driverCpf, driverLicensePlate, driverVehicleModel, driverVehicleYear,
        driverFinishedRidesCounter, driverRatingAverage, vehicleColor, driverService, gender
    )
}
