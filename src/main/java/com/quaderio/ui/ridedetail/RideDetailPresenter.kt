/*
 * Presents one ride's details to a RideDetailViewable, choosing what to show from the ride's
 * status and flags and from the app config. A caller first hands over a ride through init, or
 * through initById, which fetches it. A ride opened from history is fetched once more in a
 * coroutine, guarded by hasLoaded, before loadViewData pushes its fields to the view on the main
 * thread. loadAddresses draws the route, and recoveryRide passes the held ride to RideManager,
 * then refreshes the view or shows an error. getOrderDetail, loadAddresses and recoveryRide check
 * that parseRide is set, while loadViewData relies on init having set it.
 */
package com.quaderio.ui.ridedetail

import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.data.get
import com.quaderio.utils.getLatLngFromGeoPoint
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

/**
 * launch is called unqualified, so Presenter must supply the CoroutineScope that every background
 * fetch here runs in.
 */
class RideDetailPresenter(private val view: RideDetailViewable): Presenter() {

    /**
     * Set by init, and replaced by a fetched copy during history reloads; reading it before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var parseRide: ParseRide
    private var isFromHistory: Boolean = false
    private var isOfflineRide: Boolean = false
    /**
     * Becomes true after a history refetch, so later init or loadAddresses calls render the held
     * ride instead of fetching again.
     */
    private var hasLoaded: Boolean = false
    /**
     * Stops a second recoveryRide call from starting while one is still running; it is reset
     * whether recovery succeeds or fails.
     */
    private var recoveryInProcess: Boolean = false

    /**
     * Calls the view directly, so it must run on the main thread, which is why the coroutine paths
     * wrap it in runOnMainThread.
     */
    private fun loadViewData() {
        val appConfig = AppConfigManager.requireConfig()
        val isExibirPrecoAntes = appConfig.isExibirPrecoAntes

        // Only a ride opened from history gets the in-progress notice.
        if (parseRide.isInProgress && isFromHistory) {
            view.showInProgressRide()
        }

        // The cancel button, the route and the client name are offered only while the driver has
        // accepted the ride or is waiting for the client.
        if (parseRide.status is ParseRide.Status.Accepted
                || parseRide.status is ParseRide.Status.WaitingClient) {


            if (parseRide.service != null && parseRide.isDelivery) {
                view.showDeliveryAddresses(parseRide.addressOriginComplement, parseRide.additionalDestinationNote, parseRide.orderDetails != null )
            }


            // The config is read again inside the coroutine, and the view calls are moved back
            // onto the main thread. The outer block has already limited the status to Accepted or
            // WaitingClient, so the status test below always holds here, and the destination is
            // hidden whenever isExibirDestinoAntes is false.
            launch {
                val appConfig = AppConfigManager.requireConfig()
                runOnMainThread {
                    if (!appConfig.isEsconderCancelarCorrida) {
                        view.showCancelButton()
                    }

                    if (!appConfig.isExibirDestinoAntes
                        && (parseRide.status is ParseRide.Status.Accepted || parseRide.status is ParseRide.Status.WaitingClient)) {
                        view.showRoute(
                                originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                                destinationPoint = null,
                                originAddress = parseRide.addressOriginText,
                                destinationAddress = null)
                    } else {
                        view.showRoute(
                                originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                                destinationPoint = parseRide.destinationPoint,
                                originAddress = parseRide.addressOriginText,
                                destinationAddress = parseRide.addressDestinationText
                        )
                    }
                }
            }

            // Taximeter rides show no client name.
            if (!parseRide.isTaximeter) {
                view.showClientName(parseRide.clientName)
            }
        }

        // Taximeter rides blank out the client-side fields. For example, a taximeter ride with
        // discount 5.0 reports 0.0, and its rating and payment method become null. estimatedPrice
        // is also null when the config does not allow showing the price beforehand.
        view.showRideDetails(
            id = parseRide.id,
            paymentValue = parseRide.paymentValue,
            rideStatus = parseRide.status,
            date = parseRide.createdAt,
            serviceName = parseRide.serviceName,
            promoCode = !parseRide.isTaximeter && parseRide.promotionalCode != null,
            paymentMethod = if (parseRide.isTaximeter) null else parseRide.paymentMethodText,
            distance = parseRide.rideDistance,
            duration = parseRide.rideDuration,
            rating = if (parseRide.isTaximeter) null else parseRide.ratingValue?.toFloat(),
            orderDetail = if (parseRide.isTaximeter) null else parseRide.orderDetails,
            cashback = if (parseRide.isTaximeter) 0.0 else parseRide.cashback,
            discount = if(parseRide.isTaximeter) 0.0 else parseRide.discount,
            estimatedPrice = if(parseRide.isTaximeter || !isExibirPrecoAntes) null else parseRide.estimatedPrice
        )

    }

    /**
     * Does nothing when no ride has been set or the ride has no order details.
     */
    fun getOrderDetail() {
        if (this::parseRide.isInitialized){
            val order = parseRide.orderDetails
            order?.let { view.showOrderDetails(it) }
        }
    }

    /**
     * Stores the arguments first, because both loadViewData and the coroutine read these fields
     * rather than the parameters.
     */
    fun init(parseRide: ParseRide, isFromHistory: Boolean, isOfflineRide: Boolean) {
        this.parseRide = parseRide
        this.isFromHistory = isFromHistory
        this.isOfflineRide = isOfflineRide

        if (isFromHistory && !hasLoaded) {
            launch {
                try {
                    // Offline rides are read as taximeter rides; all other rides are read through
                    // ParseRide.get.
                    val freshRide =
                        if (isOfflineRide) ParseRide.getTaximeter(parseRide.id) else ParseRide.get(
                            parseRide.id
                        )
                    if (freshRide != null) {

                        // The fresh copy replaces the held ride before rendering, so loadViewData
                        // shows the fetched data.
                        this@RideDetailPresenter.parseRide = freshRide
                        runOnMainThread {
                            loadViewData()
                        }
                    } else {
                        runOnMainThread {
                            view.hideLoading()
                        }
                    }
                    // This runs on the field, which is the fresh ride when one was found and
                    // otherwise the ride that was passed in. hasLoaded is set only if fetch does
                    // not throw.
                    parseRide.fetch()
                    hasLoaded = true
                } catch (e: Exception) {
                    // Any failure only hides the loading state; hasLoaded stays false, so the next
                    // call fetches again.
                    runOnMainThread {
                        view.hideLoading()
                    }
                }
            }
        } else {
            loadViewData()
        }
    }

    /**
     * When no ride is found nothing is shown, but hasLoaded still becomes true. Otherwise init and
     * loadAddresses run together on the main thread.
     */
    fun initById(id: String, isFromHistory: Boolean, isOfflineRide: Boolean) {
        launch {
            // The isOfflineRide argument chooses the source: taximeter rides are read from their own.
            val ride = if (!isOfflineRide) ParseRide.get(id) else ParseRide.getTaximeter(id)
            if (ride != null) {
                runOnMainThread {
                    init(ride, isFromHistory, isOfflineRide)
                    loadAddresses()
                }
            }
            hasLoaded = true
        }
    }

    fun loadAddresses() {
        // Returns quietly when no ride has been set.
        if (!this@RideDetailPresenter::parseRide.isInitialized) return

        if (isFromHistory && !hasLoaded) {
            launch {
                try {
                    val freshRide =
                        if (isOfflineRide) ParseRide.getTaximeter(parseRide.id) else ParseRide.get(
                            parseRide.id
                        )

                    // A missing ride still counts as loaded, so later calls skip the fetch and
                    // draw the route from the ride held before.
                    if (freshRide == null) {
                        runOnMainThread { view.hideLoading() }
                        hasLoaded = true
                        return@launch
                    }

                    parseRide = freshRide

                    // For example, with isExibirDestinoAntes false, an Accepted ride shows only
                    // its origin, while a ride in any other status shows the full route.
                    if (!AppConfigManager.requireConfig().isExibirDestinoAntes){
                        if (parseRide.status is ParseRide.Status.Accepted || parseRide.status is ParseRide.Status.WaitingClient) {
                            runOnMainThread {
                                view.showRoute(
                                        originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                                        destinationPoint = null,
                                        originAddress = parseRide.addressOriginText,
                                        destinationAddress = null
                                )
                            }
                        } else {
                            runOnMainThread {
                                view.showRoute(
                                        originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                                        destinationPoint = parseRide.destinationPoint,
                                        originAddress = parseRide.addressOriginText,
                                        destinationAddress = parseRide.addressDestinationText
                                )
                            }
                        }
                    }else {
                        runOnMainThread {
                            view.showRoute(
                                    originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                                    destinationPoint = parseRide.destinationPoint,
                                    originAddress = parseRide.addressOriginText,
                                    destinationAddress = parseRide.addressDestinationText
                            )
                        }
                    }

                    hasLoaded = true
                } catch (e: Exception) {
                    // Unlike the missing-ride case, a thrown error leaves hasLoaded false, so the
                    // fetch is tried again on the next call.
                    runOnMainThread { view.hideLoading() }
                    e.printStackTrace()
                }
            }
        } else {
            // The same rule as above: the destination stays hidden while Accepted or WaitingClient
            // if the config disallows showing it early.
            val hideDestination = !AppConfigManager.requireConfig().isExibirDestinoAntes &&
                    (parseRide.status is ParseRide.Status.Accepted || parseRide.status is ParseRide.Status.WaitingClient)
            view.showRoute(
                    originPoint = getLatLngFromGeoPoint(parseRide.addressOriginPoint),
                    destinationPoint = if (hideDestination) null else parseRide.destinationPoint,
                    originAddress = parseRide.addressOriginText,
                    destinationAddress = if (hideDestination) null else parseRide.addressDestinationText
            )
        }
    }

    fun recoveryRide() {
        if (recoveryInProcess) return

        launch {
            try {
                // Raising this inside the try sends an uninitialized ride down the same error path
                // as a failed recovery.
                if (!this@RideDetailPresenter::parseRide.isInitialized) {
                    throw Exception("Ride not Initialized")
                }
                recoveryInProcess = true
                // A false result is turned into an exception, so the user sees the same recovery
                // error message as for a thrown failure.
                val recovered = RideManager.recoverRide(parseRide)
                if (!recovered) {
                    throw Exception("Fail recovery ride")
                }
                runOnMainThread { view.refreshView() }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showError(R.string.fragment_ride_detail_recovery_ride_error)
                }
            }
            // Runs after both success and failure, so a failed attempt can be retried.
            recoveryInProcess = false
        }
    }
}
