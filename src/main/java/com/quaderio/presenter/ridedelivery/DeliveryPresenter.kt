/*
 * Drives the in-progress delivery screen from the shared `RideManager.currentRide`: its status
 * decides which view state is shown, and the presenter advances, prices or finishes that ride.
 * `nextStep` works in a coroutine. Before completion it saves the next status, and once the ride
 * is Completed it saves the rating and finishes the ride; it then calls `setCurrentStep` on the
 * main thread to redraw. `setCurrentStep` branches on the status. It may rewrite the status
 * locally, start price loading for ConfirmPriceLocal, or re-enter `nextStep` for Completed. Work
 * inside `launch` blocks reaches the view only through `runOnMainThread`.
 */
package com.quaderio.presenter.ridedelivery

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.RideManager
import com.quaderio.data.Order
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.Status
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.ui.rideinprogress.PresenterEvent
import com.quaderio.ui.rideinprogress.RideInProgressBasePresenter
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import kotlinx.coroutines.launch
import org.json.JSONArray

class DeliveryPresenter(private val view: DeliveryViewable) : RideInProgressBasePresenter(
    view
), AppLocationManager.LocationUpdateObserver {
    /**
     * Passed to `saveRating` by `nextStep` once the ride is Completed; both stay null unless
     * assigned.
     */
    private var clientRatingValue: Float? = null
    private var rideComment: String? = null

    /**
     * Reads the stored multiple-rides string and parses it as a JSON array; a read failure or a
     * string that is not a JSON array shows the error view instead.
     */
    fun loadMultipleRides() {
        Log.d(TAG, "loadMultipleRides:")
        launch {
            try {
                val data: String = LocalStore.getInstance().getMultipleRides()
                val multipleRides = JSONArray(data)
                runOnMainThread {
                    view.showMultipleRides(multipleRides)
                }
            } catch (e: Exception) {
                runOnMainThread {
                    view.showMultipleRidesError()
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the screen only when there is no current ride; otherwise it leaves the view as it is.
     */
    fun checkState() {
        Log.d(TAG, "checkState:  currentRide:" + RideManager.currentRide)
        val currentRide: ParseRide? = RideManager.currentRide
        if (currentRide == null) {
            view.closeRideScreen()
        }
    }

    /**
     * Does nothing when there is no current ride. Otherwise it stores the value as the ride's
     * `paymentValue` and shows it as both price and total, with every other amount zero; for
     * example, 25.0 is shown as price 25.0 and total 25.0.
     */
    fun setManualPriceValue(value: Double) {
        Log.d(TAG, "setManualPriceValue: $value")
        val ride: ParseRide? = RideManager.currentRide
        ride?.let {
            it.paymentValue = value
            var productPrice: String? = null
            // The product price is shown only when the config flag is on and the ride has order
            // details.
            if (AppConfigManager.requireConfig().showProductPrice) {
                val orderDetails: Order? = RideManager.currentRide?.orderDetails
                if (orderDetails != null) {
                    productPrice = orderDetails.productPrice
                }
            }
            view.showPriceInfo(
                PresenterEvent.PriceInfo(
                    value, 0.0, 0.0, 0.0,
                    value, it.paymentMethodText, 0.0,
                    productPrice
                )
            )
        }
    }

    override fun nextStep() {
        // Captured only for the log; the branch below reads the status again inside the coroutine.
        val currentStatus: Status? = RideManager.currentRide?.status
        Log.d(TAG, "nextStep: currentStatus=" + currentStatus)
        launch {
            val simpleButton: Boolean =
                AppConfigManager.requireConfig().simpleRideButton
            if (RideManager.currentRide?.status is Status.Completed) {
                Log.d(TAG, "nextStep: saveRating")
                try {
                    // Read before saving and finishing, so the branch uses the flag of the ride
                    // being finished, whatever `finishRide` does to the current ride.
                    val isMultipleRide: Boolean = RideManager.currentRide?.isMultipleRide ?: false
                    RideManager.currentRide?.saveRating(clientRatingValue, rideComment)
                    // When `finishRide` returns false, neither the next-ride setup nor the
                    // finished view runs.
                    if (RideManager.finishRide()) {
                        if (isMultipleRide) {
                            setupRideInfo()
                        } else {
                            runOnMainThread {
                                view.showRideFinished()
                            }
                        }
                    }
                    // Runs whether or not `finishRide` succeeded, so the screen is redrawn from
                    // whatever status the current ride then has.
                    runOnMainThread {
                        setCurrentStep()
                    }
                    return@launch
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnMainThread {
                        view.showError(R.string.error_loading_data, simpleButton)
                    }
                    return@launch
                }
            } else {
                try {
                    val result: ParseRide.SaveResult = RideManager.saveNextStatus()
                    Log.d(
                        TAG,
                        "nextStep: result=" + result + " ride:$" + RideManager.currentRide + " currentStatus=" + RideManager.currentRide?.status
                    )
                    // SUCCESS is checked first. After that, a LocalStarted status takes precedence
                    // over the result code, so a failed save while LocalStarted shows the
                    // start-ride error even when the result is INVALID_RIDE or ERROR. Any other
                    // result shows nothing.
                    if (result === ParseRide.SaveResult.SUCCESS) {
                        runOnMainThread {
                            setCurrentStep()
                        }
                    } else if (RideManager.currentRide?.status is Status.LocalStarted) {
                        runOnMainThread {
                            view.showError(R.string.ride_in_progress_error_start_ride, simpleButton)
                        }
                    } else if (result === ParseRide.SaveResult.INVALID_RIDE) {
                        invalidRideAlert()
                    } else if (result === ParseRide.SaveResult.ERROR) {
                        runOnMainThread {
                            view.showError(R.string.error_loading_data, simpleButton)
                        }
                    }
                    return@launch
                } catch (e: Exception) {
                    runOnMainThread {
                        view.showError(R.string.error_loading_data, simpleButton)
                    }
                    return@launch
                }
            }
        }
    }

    /**
     * Expected on the main thread, because it calls the view directly; `nextStep` reaches it
     * through `runOnMainThread`.
     */
    override fun setCurrentStep() {
        Log.d(TAG, "setCurrentStep currentStatus=" + RideManager.currentRide?.status)
        val isDelivery: Boolean = RideManager.currentRide?.isDelivery ?: false
        val currentStatus: Status? = RideManager.currentRide?.status
        if (currentStatus is Status.Accepted) {
            // The Accepted branch loads ride info in a coroutine rather than updating the view
            // synchronously.
            launch { setupRideInfo() }
        } else if (currentStatus is Status.ConfirmWaitingClient) {
            // The status is reset locally to Accepted before the confirmation is shown, so the
            // next redraw takes the Accepted branch.
            RideManager.currentRide?.status = Status.Accepted()
            view.showConfirmWaitingClient()
        } else if (currentStatus is Status.WaitingClient || currentStatus is Status.LocalStarted) {
            // LocalStarted is shown the same way as WaitingClient.
            view.showWaitingClient(isDelivery)
        } else if (currentStatus is Status.Started) {
            RideManager.currentRide?.let {
                // `== true` skips the return view when order details or the flag are null.
                if (it.orderDetails?.isToReturnToTheOrigin == true) {
                    view.showReturnToOrigin()
                }
                // Speech needs a non-blank destination text, but the destination is shown either
                // way.
                if (!it.addressDestinationText.isNullOrBlank()) {
                    textToSpeech(
                        PresenterEvent.SpeechEvent(
                            R.string.fragment_ride_in_progress_ride_in_progress_text_to_speech,
                            it.addressDestinationText
                        )
                    )
                }
                view.showDestination(
                    it.destinationPoint, it.addressDestinationText,
                    it.additionalDestinationNote, it.isDelivery, it.paymentMethodText
                )
            }
        } else if (currentStatus is Status.Delivered) {
            view.showDelivered(isDelivery)
        } else if (currentStatus is Status.ConfirmPriceLocal) {
            textToSpeech(
                PresenterEvent.SpeechEvent(
                    R.string.fragment_delivery_ride_finishing_text_to_speech
                )
            )
            // Price loading runs in its own coroutine and updates the view later.
            getPaymentInfo()
        } else if (currentStatus is Status.Completed) {
            // Completed re-enters `nextStep`, which saves the rating and finishes the ride.
            nextStep()
        } else {
            // Any other status, including a missing ride, closes the screen.
            view.closeRideScreen()
        }
        // Runs after every branch, including the one that closes the screen. It starts status
        // observation only for a non-local status that has an object id.
        RideManager.currentRide?.let {
            if (!it.status.isLocal) {
                val objectId: String? = it.status.objectId
                if (objectId != null) {
                    view.observeRideStatus(it.id, objectId)
                }
            }
        }
    }

    /**
     * Loads the payment breakdown and shows it, with null amounts shown as 0.0. On failure, it
     * either closes the screen or falls back to the started state.
     */
    private fun getPaymentInfo() {
        Log.d(TAG, "getPaymentInfo: ")
        launch {
            val simpleRideButton =
                AppConfigManager.requireConfig().simpleRideButton
            // The real-time connection is requested before the payment info is loaded.
            RealTimeService.getInstance().requestConnection(null)
            try {
                val paymentInfo = RideManager.loadPaymentInfo()
                runOnMainThread {
                    view.hideLoading()
                    textToSpeech(
                        PresenterEvent.SpeechEvent(
                            R.string.fragment_ride_in_progress_ride_show_price_text_to_speech,
                            argumentRes = paymentInfo.paymentMethod
                        )
                    )
                    var productPrice: String? = null
                    // As in `setManualPriceValue`, the product price depends on the config flag.
                    if (AppConfigManager.requireConfig().showProductPrice) {
                        productPrice = RideManager.currentRide?.orderDetails?.productPrice
                    }
                    view.showPriceInfo(
                        PresenterEvent.PriceInfo(
                            paymentInfo.price ?: 0.0, paymentInfo.fare ?: 0.0,
                            paymentInfo.discount ?: 0.0, paymentInfo.extraValue, paymentInfo.totalValue ?: 0.0,
                            paymentInfo.paymentMethod, paymentInfo.adjustmentValue,
                            productPrice, balanceValue = paymentInfo.balanceValue
                        )
                    )
                    val paymentMethodId = RideManager.currentRide?.paymentMethod?.objectId
                    // Cash and card machine payments get a spoken reminder to collect the payment
                    if (paymentMethodId.equals(ParseRide.RidePaymentMethod.Money().parseObject.objectId) ||
                        paymentMethodId.equals(ParseRide.RidePaymentMethod.DebitMachine().parseObject.objectId) ||
                        paymentMethodId.equals(ParseRide.RidePaymentMethod.CreditMachine().parseObject.objectId)
                    ) {
                        textToSpeech(
                            PresenterEvent.SpeechEvent(
                                R.string.fragment_delivery_ride_payment_reminder_text_to_speech
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A ParseException with code 668 hides the loading indicator and closes the
                // screen.
                if (e is ParseException && e.code == 668) {
                    runOnMainThread {
                        view.hideLoading()
                        view.closeRideScreen()
                    }
                } else {
                    // Any other failure sets the local status back to Started and shows the
                    // started view, so the driver leaves the price step.
                    RideManager.currentRide?.status = Status.Started()
                    runOnMainThread {
                        view.showRideStarted(
                            simpleRideButton,
                            RideManager.currentRide?.isDelivery ?: false
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by every `Log.d` call in this presenter.
         */
        private const val TAG = "DeliveryPresenter"
    }
}
