package com.quaderio.taximeter

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.City
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import com.parse.ParseObject
import java.text.NumberFormat

class TaximeterPresenter {

    private suspend fun setAddressInformationCoroutine(address: Place) {
        Log.d("TaximeterPresenter", "setAddressInformation: description:" + address.description)
        try {
            val location = address.location
            val ride = RideManager.load().currentRide()
            // Without a current ride, the place is only shown and stored. No estimate is fetched
            // and nothing is saved.
            if (ride == null) {
                runOnMainThread(ShowPlaceTask(this, address))
                setPlace(address)
                return
            }
            // The city is resolved only when the ride has none. Failures here are caught on their
            // own so the destination and estimate are still saved.
            if (ride.cityObject == null) {
                try {
                    val driver = ParseDriver.load()
                    val cityId = if (!driver.cityId.isNullOrBlank()) {
                        // Driver has a city id: resolve it
                        City.getCityById(driver.cityId ?: "", location?.latitude, location?.longitude)
                    } else {
                        // Otherwise resolve the city from the destination location
                        City.getCityIdByLocation(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                    }

                    // A null city id leaves the ride's cityObject unset.
                    if (cityId != null) {
                        ride.cityObject = ParseObject.createWithoutData("Cidade", cityId)
                    }
                } catch (e: Exception) {
                    Log.d("TaximeterPresenter", "setAddressInformation Exception: " + e.message)
                    e.printStackTrace()
                }
            }
            ride.estimatedDestiny = location
            ride.addressDestinationText = address.primaryText

            val resultOfEstimate = RideManager.fetchOfflinePrice()
            ride.estimatedPriceOffline = resultOfEstimate["finalPrice"].toString().toDouble()
            ride.estimatedDistanceOffline = resultOfEstimate["distance"].toString().toDouble()
            ride.estimatedTimeOffline = resultOfEstimate["time"].toString().toDouble()

            // The save result is only logged. The estimate is shown even when saving fails.
            val result = ride.save()
            Log.d("TaximeterPresenter", "Result is saved = " + (result == ParseRide.SaveResult.SUCCESS))
            runOnMainThread(ShowPlaceEstimateTask(this, address, ride))
        } catch (ex: Exception) {
            Log.d("TaximeterPresenter", "setAddressInformation Exception: " + ex.message)
            ex.printStackTrace()
            // Any failure, including a bad estimate value, clears the selection on the main
            // thread.
            runOnMainThread(ClearSelectionTask(this))
        }
    }

    private suspend fun startQrCodeRideCoroutine(qrCode: String) {
        try {
            val ride = RideManager.load().currentRide()
            // Only a QR code equal to the current ride id shows the simple ride button. Any other
            // code, or an error, refreshes the ride.
            if (ride != null && qrCode == ride.id) {
                // Show the simple ride button
                runOnMainThread {
                    view.showSimpleRideButton(AppConfigManager.requireConfig().getSimpleRideButton())
                }
            } else {
                runOnMainThread {
                    view.refreshRide()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            runOnMainThread {
                view.refreshRide()
            }
        }
    }

    private class OfflineRideAction(
        private val rideSaved: Boolean,
        private val presenter: TaximeterPresenter,
        private val ride: ParseRide,
        private val showCancel: Boolean
    ) : () -> Unit {
        override fun invoke() {
            if (rideSaved) {
                presenter.view.showRideStarted(ride.id, showCancel)
            } else {
                presenter.view.showDestination(
                        ride.addressDestinationText,
                        NumberFormat.getCurrencyInstance().format(ride.estimatedPriceOffline)
                )
                presenter.view.setOfflineMode(showCancel)
            }
        }
    }

    private class ErrorHandlerAction constructor(
            private val exception: Exception,
            private val presenter: TaximeterPresenter,
            private val flag: Boolean
    ) : () -> Unit {
        override fun invoke() {
            // ParseException codes are checked before messages. Messages must match exactly, and
            // anything unmatched gets the generic offline-start message.
            if (exception is ParseException && exception.code == ParseException.CONNECTION_FAILED) {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_connection_error_message, flag)
            } else if (exception is ParseException && exception.code == 653) {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_error_company_not_found, flag)
            }
            else if (exception.message == "Max balance reached for driver") {
                presenter.view.showMaxBalanceError(flag)
            } else if (exception.message == "No credits") {
                presenter.view.showErrorMessage(R.string.fragment_ride_request_accept_no_credits_error_message, flag)
            } else if (exception.message == "No address") {
                presenter.view.showErrorMessage(R.string.fragment_ride_request_accept_address_error_message, flag)
            } else if (exception.message == "No client info") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_missing_client_info_error_message, flag)
            } else if (exception.message == "Invalid client cpf") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_invalid_cpf_error_message, flag)
            } else if (exception.message == "Invalid client phone number") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_invalid_phone_number_error_message, flag)
            } else {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_cant_start_offline_race_message, flag)
            }
            // The stack trace is printed for every branch, after the message is shown.
            exception.printStackTrace()
        }
    }
}
