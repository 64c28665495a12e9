package com.quaderio.ui.profile

/** The presenter's names that differ from the activity's hand on to the activity's. */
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

    fun showMissingFields(isVehicleColorMissing: Boolean, isGenderMissing: Boolean) = showMissingInfo(isVehicleColorMissing, isGenderMissing)
    fun showError(message: Int) = showToastError(message)
    fun showDriverInfo(driverDescription: String?) = showDescriptionUpdate(driverDescription)
    fun showServices(services: String?) = showServicesUpdate(services)
    fun showTermsLinks(termsOfUseLink: String?, termsOfPrivacyLink: String?) = showTermsOfUseAndPrivacy(termsOfUseLink, termsOfPrivacyLink)
}
