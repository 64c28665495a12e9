/*
 * Runs the driver's offline taximeter screen: it moves the driver into and out of taximeter mode,
 * picks the services the driver may offer, sets the ride destination with a price estimate, and
 * finishes the ride. Each public method starts a coroutine with launch, does config, driver and
 * ride work off the main thread, then hands the result to the view through small task objects
 * passed to runOnMainThread. State is shared through place, services, servicesDelivery and
 * processingCheckout. changeState must finish its service lookup before services is read or
 * verifyServiceIsDelivery can return true.
 */
package com.quaderio.taximeter

import android.util.Log
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.data.Service
import com.quaderio.services.companies.CompaniesService
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import com.mobapps.driver.rubbex.R
import com.quaderio.data.City
import com.parse.ParseObject
import java.text.NumberFormat

class TaximeterPresenter(internal val view: TaximeterViewable) : Presenter() {

    internal var place: Place? = null
    /**
     * Assigned only in changeState, and only when no ride is in progress; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var services: List<Service>
    /**
     * Names of services flagged isDelivery or isDeliveryCompanies. changeState appends to it and
     * never clears it, so repeated calls can add duplicate names; duplicates do not change the
     * result of verifyServiceIsDelivery.
     */
    private val servicesDelivery = ArrayList<String>()
    /**
     * Guards finishRide against running twice. It is set before the coroutine starts and reset
     * only on failure, so after a successful finish later calls return at once.
     */
    private var processingCheckout = false

    fun init() {
        Log.d(TAG, "init:")
        // Any exception is only printed, so a failed driver fetch or save also skips checkQrCode.
        launch {
            try {
                val simple = AppConfigManager.requireConfig().simpleRideButton
                runOnMainThread {
                    // The accept button is set up before the driver loads, so it works even if the
                    // later steps fail.
                    ShowAcceptButtonTask(this@TaximeterPresenter, simple)()
                }
                ParseDriver.fetch()
                        .also {
                            it.setTaximeterState(ParseDriver.TaximeterState.InTaximeter())
                            it.save()
                        }
                checkQrCode()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Picks the screen from the ride status: Started shows ride details, ConfirmPriceLocal shows
     * offline details and then loads payment info, and any other status shows nothing. There is no
     * try here, so a failing requireConfig ends the coroutine with an exception.
     */
    fun initRideInfo() {
        Log.d(TAG, "initRideInfo:")
        launch {
            val ride = RideManager.currentRide
            if (ride != null) {
                val simple = AppConfigManager.requireConfig().simpleRideButton
                if (ride.status is ParseRide.Status.Started) {
                    runOnMainThread(ShowRideDetailsTask(this@TaximeterPresenter, ride, simple))
                } else if (ride.status is ParseRide.Status.ConfirmPriceLocal) {
                    runOnMainThread(ShowOfflineRideDetailsTask(this@TaximeterPresenter, ride, simple))
                    getPaymentInfo()
                }
            } else if (AppConfigManager.requireConfig().forceOfflineRideDestiny) {
                runOnMainThread(RequireDestinationTask(this@TaximeterPresenter))
            }
        }
    }

    fun loadNavigation() {
        Log.d(TAG, "loadNavigation:")
        launch {
            try {
                val packageNav = LocalStore.getInstance().getNavigationApp()
                // Syncs before reading the current ride. With no ride, navigation is not opened.
                val ride = RideManager.load().currentRide ?: return@launch
                // A missing navigation app is passed on as an empty package name.
                runOnMainThread(OpenNavigationTask(this@TaximeterPresenter, ride, packageNav ?: ""))
            } catch (ex: Exception) {
                runOnMainThread(ShowLoadNavigationErrorTask(this@TaximeterPresenter))
                ex.printStackTrace()
            }
        }
    }

    /**
     * A null place clears both destination fields. Otherwise the address is handled
     * asynchronously, and place is only updated once that coroutine runs.
     */
    fun setAddress(place: Place?) {
        Log.d(TAG, "setAddress:")
        if (place == null) {
            view.showDestination("", "")
        } else {
            setAddressInformation(place)
        }
    }

    fun setPlace(place: Place) {
        this.place = place
    }

    private fun setAddressInformation(place: Place) {
        launch {
            this@TaximeterPresenter.place = place
            setAddressInformationCoroutine(place)
        }
    }

    /**
     * The arguments are forwarded in a different order from this method's own parameters; keep
     * both lists in line when changing either.
     */
    fun startTaximeter(paymentMethodIndex: Int, serviceIndex: Int, clientInfo: JSONObject?, isQrCodeRide: Boolean, isDelivery: Boolean) {
        Log.d(TAG, "startTaximeter:")
        launch { startTaximeterCoroutine(paymentMethodIndex, isQrCodeRide, clientInfo, isDelivery, this@TaximeterPresenter, serviceIndex) }
    }

    /**
     * Exact, case-sensitive name match. It returns false until changeState has loaded the delivery
     * services.
     */
    fun verifyServiceIsDelivery(serviceSelected: String): Boolean {
        if (servicesDelivery.isNotEmpty()) {
            for (service in servicesDelivery) {
                if (serviceSelected == service) return true
            }
        }
        return false
    }

    /**
     * With a ride already in progress, only payment info is reloaded. Otherwise the driver's
     * allowed services and company names are loaded for the start form.
     */
    fun changeState(isQrCodeRide: Boolean) {
        Log.d(TAG, "changeState:")
        launch {
            val simple = AppConfigManager.requireConfig().simpleRideButton
            if (RideManager.load().currentRide != null) {
                getPaymentInfo()
                return@launch
            }
            try {
                val serviceIds = ArrayList<String>()
                var companiesNames: List<String> = emptyList()
                val allowedServicesCity = LocalStore.getInstance().cityServices?.let { JSONArray(it) } ?: JSONArray()
                val companyIdentifier = LocalStore.getInstance().companyIdentifier()
                if (companyIdentifier != null) {
                    companiesNames = CompaniesService.getCompaniesNames(companyIdentifier)
                }
                val driver = ParseDriver.fetch()
                // Keep the driver's services enabled for the city, or all of them when the city lists none
                for (companyServicePosition in 0 until driver.services.length()) {
                    if (allowedServicesCity.length() != 0) {
                        for (cityServicePosition in 0 until allowedServicesCity.length()) {
                            val cityService = allowedServicesCity.getJSONObject(cityServicePosition)
                            // getString throws if an entry lacks idServico; the catch below then
                            // shows the start error.
                            if (cityService?.getString("idServico") == driver.services.getString(companyServicePosition)) {
                                serviceIds.add(driver.services.getString(companyServicePosition))
                            }
                        }
                    } else {
                        serviceIds.add(driver.services.getString(companyServicePosition))
                    }
                }
                services = Service.getManyById(serviceIds)
                for (service in services) {
                    if (service.isDelivery || service.isDeliveryCompanies) {
                        servicesDelivery.add(service.name)
                    }
                }
                // QR code rides never force client info input.
                val forceClientInfo = if (!isQrCodeRide) AppConfigManager.requireConfig().taximeterUserInformation else false
                // companiesNames is wrapped in a Ref.ObjectRef to hand it to the task.
                runOnMainThread(LoadServiceNamesTask(this@TaximeterPresenter, forceClientInfo, isQrCodeRide, Ref.ObjectRef<List<String>>().apply { element = companiesNames }))
            } catch (e: Exception) {
                runOnMainThread(RaceStartErrorTask(e, this@TaximeterPresenter, simple))
                e.printStackTrace()
            }
        }
    }

    /**
     * Finishing requires a network connection. Without one, the thrown exception takes the error
     * path and processingCheckout is reset so the driver can retry.
     */
    fun finishRide() {
        if (processingCheckout) return
        processingCheckout = true
        launch {
            val simpleStart = AppConfigManager.requireConfig().simpleRideButton
            try {
                if (!CapabilityManager.get().isNetworkConnected) throw Exception("No internet connected")
                RideManager.finish()
                // The driver is set back to Available only when the local store reports a pending
                // ride.
                if (LocalStore.getInstance().hasPendingRide()) {
                    ParseDriver.fetch()
                            .also {
                                it.setTaximeterState(ParseDriver.TaximeterState.Available())
                                it.save()
                            }
                }
                runOnMainThread(FinishRideTask(this@TaximeterPresenter))
            } catch (e: Exception) {
                processingCheckout = false
                runOnMainThread(RaceEndErrorTask(e, this@TaximeterPresenter, simpleStart))
                e.printStackTrace()
            }
        }
    }

    fun setManualPrice(price: Number) {
        Log.d(TAG, "setManualPrice:")
        // Converts any Number through its string form, for example Int 25 gives "25" and then
        // 25.0. With no current ride the price is not stored, but finishRide still runs.
        RideManager.currentRide?.paymentValue = price.toString().toDouble()
        finishRide()
    }

    fun startQrCodeRide(rideId: String) {
        Log.d(TAG, "startQrCodeRide:")
        launch {
            // The coroutine shows the outcome (started or error) itself.
            startQrCodeRideCoroutine(rideId)
        }
    }

    /**
     * Loads payment info only for a ride that is Started or ConfirmPriceLocal. simple defaults to
     * false, so if requireConfig itself throws, the accept button is restored in its non-simple
     * form.
     */
    private suspend fun getPaymentInfo() {
        Log.d(TAG, "getPaymentInfo:")
        var simple = false
        try {
            simple = AppConfigManager.requireConfig().simpleRideButton
            if (RideManager.currentRide?.status is ParseRide.Status.Started ||
                    RideManager.currentRide?.status is ParseRide.Status.ConfirmPriceLocal) {
                val paymentInfo = RideManager.loadPaymentInfo()
                runOnMainThread(ShowPaymentInfoTask(this, paymentInfo))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A ParseException with code 668 closes the view; any other failure sets the accept
            // button up again.
            if (ex is ParseException && ex.code == 668) {
                runOnMainThread(DismissTask(this))
            } else {
                runOnMainThread(RestoreAcceptButtonTask(this, Ref.BooleanRef().apply { element = simple }))
            }
        }
    }

    private suspend fun checkQrCode() {
        Log.d(TAG, "checkQrCode: ")
        // The QR code button is shown only when the config enables QR offline rides.
        if (AppConfigManager.requireConfig().showQRCODEOfflineRide) {
            runOnMainThread { view.showQrCodeButton() }
        }
    }

    companion object {

        private const val TAG = "TaximeterPresenter"
    }

    /**
     * Without a ride, it only shows the place and stores it. With a ride, it fills in a missing
     * city, sets the destination, fetches the offline estimate, saves the ride and shows the
     * estimate.
     */
    private suspend fun setAddressInformationCoroutine(address: Place) {
        Log.d("TaximeterPresenter", "setAddressInformation: description:" + address.description)
        try {
            val location = address.location
            val ride = RideManager.load().currentRide
            if (ride == null) {
                runOnMainThread(ShowPlaceTask(this, address))
                setPlace(address)
                return
            }
            if (ride.cityObject == null) {
                // City lookup errors are caught here, so the destination and estimate still
                // proceed without a city.
                try {
                    val driver = ParseDriver.fetch()
                    val cityId = if (!driver.cityId.isNullOrBlank()) {
                        // Driver has a city id: resolve it
                        City.getCityById(driver.cityId ?: "", location?.latitude, location?.longitude)
                    } else {
                        // Otherwise resolve the city from the destination location
                        City.getCityIdByLocation(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                    }

                    if (cityId != null) {
                        // Only a reference to the "Cidade" object by id; nothing is fetched.
                        ride.cityObject = ParseObject.createWithoutData("Cidade", cityId)
                    }
                } catch (e: Exception) {
                    Log.d("TaximeterPresenter", "setAddressInformation Exception: " + e.message)
                    e.printStackTrace()
                }
            }
            ride.destinationPoint = location
            ride.addressDestinationText = address.primaryText

            val resultOfEstimate = RideManager.fetchOfflinePrice()
            ride.estimatedPriceOffline = resultOfEstimate["finalPrice"].toString().toDouble()
            ride.estimatedDistanceOffline = resultOfEstimate["distance"].toString().toDouble()
            ride.estimatedTimeOffline = resultOfEstimate["time"].toString().toDouble()

            val result = ride.save()
            // The save result is only logged; a failed save still shows the estimate.
            Log.d("TaximeterPresenter", "Result is saved = " + (result == ParseRide.SaveResult.SUCCESS))
            runOnMainThread(ShowPlaceEstimateTask(this, address, ride))
        } catch (ex: Exception) {
            Log.d("TaximeterPresenter", "setAddressInformation Exception: " + ex.message)
            ex.printStackTrace()
            // Any failure, including a bad estimate value, shows the load error on the main
            // thread.
            runOnMainThread(ShowLoadDestinyErrorTask(this))
        }
    }

    private suspend fun startQrCodeRideCoroutine(qrCode: String) {
        try {
            val ride = RideManager.load().currentRide
            // Only a QR code equal to the current ride id starts the ride. Any other code, or an
            // error, shows the QR code error.
            if (ride != null && qrCode == ride.id) {
                // Start the QR code ride
                runOnMainThread {
                    view.startQrCodeRide(AppConfigManager.requireConfig().simpleRideButton)
                }
            } else {
                runOnMainThread {
                    view.showQrCodeRideError()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            runOnMainThread {
                view.showQrCodeRideError()
            }
        }
    }

    /**
     * Function object run on the main thread. A QR code ride shows the QR dialog for the ride id.
     * Otherwise it shows the destination and the estimated price, formatted in the default
     * locale's currency, then the ride-started screen.
     */
    internal class OfflineRideAction(
        private val isQrCodeRide: Boolean,
        private val presenter: TaximeterPresenter,
        private val ride: ParseRide,
        private val simpleButton: Boolean
    ) : () -> Unit {
        override fun invoke() {
            if (isQrCodeRide) {
                presenter.view.showQrCodeDialog(ride.id, simpleButton)
            } else {
                presenter.view.showDestination(
                        ride.addressDestinationText ?: "",
                        NumberFormat.getCurrencyInstance().format(ride.estimatedPriceOffline)
                )
                presenter.view.showRideStartedScreen(simpleButton)
            }
        }
    }

    /**
     * Maps a start failure to a message. ParseException codes are checked first, then exact,
     * case-sensitive message texts, and anything unmatched gets the generic cannot-start message.
     * The first match wins, so check order matters.
     */
    internal class ErrorHandlerAction constructor(
            private val exception: Exception,
            private val presenter: TaximeterPresenter,
            private val simpleButton: Boolean
    ) : () -> Unit {
        override fun invoke() {
            if (exception is ParseException && exception.code == ParseException.CONNECTION_FAILED) {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_connection_error_message, simpleButton)
            } else if (exception is ParseException && exception.code == 653) {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_error_company_not_found, simpleButton)
            }
            else if (exception.message == "Max balance reached for driver") {
                presenter.view.showDialogPercentOutBounds(simpleButton)
            } else if (exception.message == "No credits") {
                presenter.view.showErrorMessage(R.string.fragment_ride_request_accept_no_credits_error_message, simpleButton)
            } else if (exception.message == "No address") {
                presenter.view.showErrorMessage(R.string.fragment_ride_request_accept_address_error_message, simpleButton)
            } else if (exception.message == "No client info") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_missing_client_info_error_message, simpleButton)
            } else if (exception.message == "Invalid client cpf") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_invalid_cpf_error_message, simpleButton)
            } else if (exception.message == "Invalid client phone number") {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_invalid_phone_number_error_message, simpleButton)
            } else {
                presenter.view.showErrorMessage(R.string.fragment_taximeter_cant_start_offline_race_message, simpleButton)
            }
            // The stack trace is printed after the message is shown, for every branch.
            exception.printStackTrace()
        }
    }
}
