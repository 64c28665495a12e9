/*
 * Starts a taximeter ride from the driver's choices. The payment option number becomes a payment
 * method, and client data is validated and normalised when the client form is in use. The
 * destination is then checked and the ride is saved through RideManager. On success an
 * OfflineRideAction runs on the main thread with the current ride. Any exception instead clears
 * the ride and hands the error to ErrorHandlerAction on the main thread, so callers learn of
 * failures only through that action.
 */
package com.quaderio.taximeter

import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.services.company.CompanyRegistry
import com.quaderio.taximeter.TaximeterPresenter.ErrorHandlerAction
import com.quaderio.taximeter.TaximeterPresenter.OfflineRideAction
import com.quaderio.utils.CompanyNameResolver
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMainThread
import org.json.JSONObject

internal suspend fun startTaximeterCoroutine(paymentOption: Int, hideClientFormDuringRide: Boolean, clientInfo: JSONObject?, isCompanyRequired: Boolean, presenter: TaximeterPresenter, actualService: Int) {
    try {
        // Options 1, 2 and 3 map to CreditMachine, DebitMachine and PIX; every other value, such
        // as 0 or 7, falls back to Money.
        val paymentMethod = when (paymentOption) {
            1 -> ParseRide.RidePaymentMethod.CreditMachine()
            2 -> ParseRide.RidePaymentMethod.DebitMachine()
            3 -> ParseRide.RidePaymentMethod.PIX()
            else -> ParseRide.RidePaymentMethod.Money()
        }
        val config = AppConfigManager.requireConfig()
        val jsonClientInfo = if (!hideClientFormDuringRide && config.taximeterUserInformation) {
            if (clientInfo == null) {
                throw Exception("No client info")
            }
            // Because && binds tighter than ||, an empty company only fails when isCompanyRequired
            // is true; getString throws when a key is absent, and that also ends in the catch
            // block below.
            if (clientInfo.getString("name").isNullOrEmpty() ||
                clientInfo.getString("phoneNumber").isNullOrEmpty() ||
                clientInfo.getString("company").isNullOrEmpty() && isCompanyRequired
            ) {
                throw Exception("No client info")
            }
            if (clientInfo.has("phoneNumber") && !Validator.isValidPhone(clientInfo.getString("phoneNumber"))) {
                throw Exception("Invalid client phone number")
            }
            if (clientInfo.has("cpf") && clientInfo.getString("cpf").isNotEmpty() && !Validator.isValidCpf(
                    clientInfo.getString("cpf")
                )
            ) {
                throw Exception("Invalid client cpf")
            }
            // Sanitizing happens after validation, so the checks above see the raw input while the
            // stored values are the sanitized ones; clientInfo itself is changed in place.
            clientInfo.put("phoneNumber", InputSanitizer.sanitize(clientInfo.getString("phoneNumber")))
            if (clientInfo.has("cpf")) clientInfo.put("cpf", InputSanitizer.sanitize(clientInfo.getString("cpf")))
            if (isCompanyRequired) {
                // A company that cannot be found is stored as null, which removes the key
                val correctedCompanyName =
                    CompanyNameResolver.resolve(clientInfo.getString("company").lowercase())
                val normalizedCompanyName =
                    CompanyRegistry.lookupCompany(correctedCompanyName)
                clientInfo.put("company", normalizedCompanyName?.name)
            }
            clientInfo
        } else {
            JSONObject()
        }
        if (config.forceOfflineRideDestiny && presenter.place == null) {
            throw Exception("No address")
        }
        val service = presenter.services[actualService]
        RideManager.saveRide(
            paymentMethod,
            service,
            jsonClientInfo
        )
        val currentRide = RideManager.currentRide

        // If saving left no current ride, the function returns without running any UI action and
        // without clearing the ride.
        val finalCurrentRide = currentRide ?: return
        if (presenter.place != null) {
            presenter.setAddress(presenter.place!!)
        }
        runOnMainThread(
            OfflineRideAction(
                hideClientFormDuringRide,
                presenter,
                finalCurrentRide,
                config.simpleRideButton
            )
        )
    } catch (e: Exception) {
        // Clearing here discards a ride that was already saved when a later step, such as the
        // current-ride lookup or setAddress, throws.
        RideManager.clearRide()
        runOnMainThread(ErrorHandlerAction(e, presenter, AppConfigManager.requireConfig().simpleRideButton))
    }
}
