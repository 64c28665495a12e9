package com.quaderio.taximeter

import android.util.Log
import com.quaderio.core.AppConfig2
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
import org.json.JSONArray
import org.json.JSONObject

class TaximeterPresenter(private val view: TaximeterViewable) : Presenter() {

    private var place: Place? = null
    /**
     * Assigned only in changeState; being lateinit, reading it earlier throws.
     */
    private lateinit var services: List<Service>
    private val servicesDelivery = ArrayList<String>()
    private var processingCheckout = false

    fun init() {
        Log.d(TAG, "init:")
        launch {
            try {
                val simple = AppConfigManager.requireConfig().simpleRideButton
                runOnMainThread {
                    // The online view is shown before the driver loads, so it appears even if the
                    // later steps fail.
                    view.setOnline(simple)
                }
                ParseDriver.load()
                        .also {
                            // The driver is stored as InTaximeter before the QR check. A failure
                            // here skips the QR prompt.
                            it.setTaximeterState(ParseDriver.TaximeterState.InTaximeter())
                            it.save()
                        }
                checkQrCode()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initRideInfo() {
        Log.d(TAG, "initRideInfo:")
        launch {
            val ride = RideManager.currentRide()
            if (ride != null) {
                val simple = AppConfigManager.requireConfig().simpleRideButton
                // Only Started and ConfirmPriceLocal rides show details; ConfirmPriceLocal also
                // loads payment info.
                if (ride.status is ParseRide.Status.Started) {
                    runOnMainThread { view.showRideDetails(ride, simple) }
                } else if (ride.status is ParseRide.Status.ConfirmPriceLocal) {
                    runOnMainThread { view.showRideDetails(ride, simple) }
                    getPaymentInfo()
                }
            } else if (AppConfigManager.requireConfig().forceOfflineRideDestiny) {
                runOnMainThread { view.clearDestination() }
            }
        }
    }

    fun loadNavigation() {
        Log.d(TAG, "loadNavigation:")
        launch {
            try {
                val packageNav = AppConfig2.getInstance().navigationPackage()
                // Syncs before reading the current ride. With no ride, no marker is drawn.
                val ride = RideManager.load().currentRide() ?: return@launch
                runOnMainThread { view.showDestinationMarker(ride, packageNav) }
            } catch (ex: Exception) {
                runOnMainThread { view.showLoading() }
                ex.printStackTrace()
            }
        }
    }

    fun setAddress(place: Place?) {
        Log.d(TAG, "setAddress:")
        if (place == null) {
            view.showCreateOfflineRideView()
        } else {
            setAddressInformation(place)
        }
    }

    private fun setAddressInformation(place: Place) {
        launch {
            this@TaximeterPresenter.place = place
            setAddressInformationCoroutine(place)
        }
    }

    fun startTaximeter(paymentMethodIndex: Int, serviceIndex: Int, clientInfo: JSONObject?, isQrCodeRide: Boolean, isDelivery: Boolean) {
        Log.d(TAG, "startTaximeter:")
        launch { startTaximeterCoroutine(paymentMethodIndex, isQrCodeRide, clientInfo, isDelivery, this@TaximeterPresenter, serviceIndex) }
    }

    fun verifyServiceIsDelivery(serviceSelected: String): Boolean {
        // Stays false until changeState has filled the delivery names. The match is exact and
        // case-sensitive.
        if (servicesDelivery.isNotEmpty()) {
            for (service in servicesDelivery) {
                if (serviceSelected == service) return true
            }
        }
        return false
    }

    fun changeState(isQrCodeRide: Boolean) {
        Log.d(TAG, "changeState:")
        launch {
            val simple = AppConfigManager.requireConfig().simpleRideButton
            // With a ride already in progress, service selection is skipped and only payment info
            // is refreshed.
            if (RideManager.load().currentRide() != null) {
                getPaymentInfo()
                return@launch
            }
            try {
                val serviceIds = ArrayList<String>()
                var companiesNames: List<String> = emptyList()
                val allowedServicesCity = AppConfig2.getInstance().servicesJson()?.let { JSONArray(it) } ?: JSONArray()
                val companyIdentifier = AppConfig2.getInstance().companyIdentifier()
                if (companyIdentifier != null) {
                    companiesNames = CompaniesService.getCompaniesNames(companyIdentifier)
                }
                val driver = ParseDriver.load()
                // Keep the driver's services enabled for the city, or all of them when the city lists none
                for (companyServicePosition in 0 until driver.servicesArray().length()) {
                    if (allowedServicesCity.length() != 0) {
                        for (cityServicePosition in 0 until allowedServicesCity.length()) {
                            val cityService = allowedServicesCity.getJSONObject(cityServicePosition)
                            if (cityService?.getString("idServico") == driver.servicesArray().getString(companyServicePosition)) {
                                serviceIds.add(driver.servicesArray().getString(companyServicePosition))
                            }
                        }
                    } else {
                        serviceIds.add(driver.servicesArray().getString(companyServicePosition))
                    }
                }
                services = Service.getManyById(serviceIds)
                for (service in services) {
                    if (service.isDelivery || service.isDeliveryCompanies) {
                        servicesDelivery.add(service.name)
                    }
                }
                // A QR-code ride always passes false, whatever taximeterUserInformation is set to.
                val state = if (!isQrCodeRide) AppConfigManager.requireConfig().taximeterUserInformation else false
                runOnMainThread { view.setOnline(state, isQrCodeRide, companiesNames) }
            } catch (e: Exception) {
                runOnMainThread { view.showRaceStartError(e, simple) }
                e.printStackTrace()
            }
        }
    }

    fun finishRide() {
        // Guards against a second checkout while one is running. The flag is reset only on
        // failure, so after a successful finish later calls do nothing.
        if (processingCheckout) return
        processingCheckout = true
        launch {
            val simpleStart = AppConfigManager.requireConfig().simpleRideButton
            try {
                // Fails before RideManager.finish() is reached, so an offline driver sees the
                // end-of-ride error instead of a partial checkout.
                if (!CapabilityManager.get().isNetworkConnected) throw Exception("No internet connected")
                RideManager.finish()
                // The driver is saved as Available only when a pending ride exists; otherwise the
                // stored taximeter state is left as it is.
                if (AppConfig2.getInstance().hasPendingRide()) {
                    ParseDriver.load()
                            .also {
                                it.setTaximeterState(ParseDriver.TaximeterState.Available())
                                it.save()
                            }
                }
                runOnMainThread { view.finishRide() }
            } catch (e: Exception) {
                processingCheckout = false
                runOnMainThread { view.showRaceEndError(e, simpleStart) }
                e.printStackTrace()
            }
        }
    }

    fun setManualPrice(text: Number) {
        Log.d(TAG, "setManualPrice:")
        // The value goes through its string form to become a Double. With no current ride nothing
        // is stored, yet the checkout still runs.
        RideManager.currentRide()?.setPaymentValue(text.toString().toDouble())
        finishRide()
    }

    fun startQrCodeRide(rideId: String) {
        Log.d(TAG, "startQrCodeRide:")
        launch {
            startQrCodeRideCoroutine(rideId)
            runOnMainThread { view.refreshRide() }
        }
    }

    private suspend fun getPaymentInfo() {
        Log.d(TAG, "getPaymentInfo:")
        // Starts as false so the error branch still has a value when reading the config itself
        // throws.
        var simple = false
        try {
            simple = AppConfigManager.requireConfig().simpleRideButton
            if (RideManager.currentRide()?.status is ParseRide.Status.Started ||
                    RideManager.currentRide()?.status is ParseRide.Status.ConfirmPriceLocal) {
                val amountName = RideManager.loadPaymentInfo()
                runOnMainThread { view.notifySync(amountName) }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A ParseException with code 668 closes the view; any other failure returns to place
            // selection.
            if (ex is ParseException && ex.code == 668) {
                runOnMainThread { view.dismiss() }
            } else {
                runOnMainThread { view.applyPlaceSelection(simple) }
            }
        }
    }

    private suspend fun checkQrCode() {
        Log.d(TAG, "checkQrCode: ")
        if (AppConfigManager.requireConfig().showQRCODEOfflineRide) {
            runOnMainThread { view.showOfflineRideQrCode() }
        }
    }

    companion object {

        private const val TAG = "TaximeterPresenter"
    }
}
