/*
 * Runs the ride-in-progress screen by reading the status of RideManager.currentRide, telling the
 * view which step to show and moving the ride forward when the driver acts. setCurrentStep maps
 * each status to view calls and side effects such as speech, the boarding counter, payment lookup
 * or cancellation. nextStep either saves the rating and finishes a Completed ride or runs
 * NextStep, which checks for a PIN, a missing toll and pending waypoints, in that order, before
 * saving the next status. Background work runs in coroutines started with launch, and results
 * reach the view through action objects handed to runOnMainThread. Ride state lives in RideManager
 * and LocalStore, and the presenter keeps only the rating, the comment and two one-shot flags.
 */
package com.quaderio.ui.rideinprogress

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ChatManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.data.Waypoint
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.utils.runOnMainThread
import com.quaderio.utils.TimeUtils
import com.parse.ParseException
import com.parse.ParseObject
import kotlinx.coroutines.launch
import java.util.Date
import com.quaderio.data.ParseRide.SaveResult.ERROR
import com.quaderio.data.ParseRide.SaveResult.SUCCESS
import kotlin.jvm.internal.Ref

/**
 * The db is used only by saveWayPointCheck to insert track rows. cancelRideHandleError reads
 * tracks through AppRoomDatabase.get() instead.
 */
class RideInProgressPresenter(val view: RideInProgressViewable, private val db: AppRoomDatabase) :
    RideInProgressBasePresenter(view) {
    /**
     * Set by setClientRating and passed to saveRating when nextStep runs on a Completed ride. It
     * stays null if the driver never rated.
     */
    private var clientRatingValue: Float? = null
    /**
     * Set by setClientComment and saved together with the rating. It may be null.
     */
    private var rideComment: String? = null
    /**
     * Makes checkThePastBoardingTime show the limit dialog only the first time it is called on
     * this presenter instance.
     */
    private var limitBoardingOverflow = false

    companion object {
        private const val TAG = "RideInProgressPresenter"
    }

    /**
     * Shows the screen for the current status. After that, for any non-null ride, it starts the
     * distance check and reports the server status. These two steps also run after the else branch
     * has asked the view to finish.
     */
    override fun setCurrentStep() {

        val ride = RideManager.currentRide
        Log.d(TAG, "setCurrentStep currentStatus=${ride?.status}")
        // ride.let runs even when ride is null. Its status is then null, no typed branch matches,
        // and the else branch finishes the screen.
        ride.let { ride ->
            when (ride?.status) {
                is ParseRide.Status.Accepted -> {
                    // setupRideInfo runs before spotLight, in one coroutine, so the tour can only
                    // be offered after the ride info has been set up.
                    launch {
                        setupRideInfo()
                        spotLight()
                    }
                }
                is ParseRide.Status.ConfirmWaitingClient -> {
                    view.showConfirmWaitingClient()
                }
                is ParseRide.Status.WaitingClient, is ParseRide.Status.LocalStarted -> {
                    // WaitingClient and LocalStarted share the waiting screen. Each entry into
                    // this branch also restarts the boarding count shown to the driver, which
                    // continues from the stored start time.
                    view.showDriverWaitingScreen()
                    checkBoardingFeeIsActive()
                }
                is ParseRide.Status.Started -> {
                    // With waypoints present, the first waypoint not yet reached is shown instead
                    // of the destination. For example, with [arrived, pending, pending] the index
                    // is 1, so showWayPoint gets 2.
                    val ride = RideManager.currentRide
                    ride?.let { ride ->
                        var handled = false
                        ride.waypoints?.let {
                            val position = it.indexOfFirst { point ->
                                !point.hasArrived
                            }.takeIf { pos -> pos != -1 }
                            position?.let { pos ->
                                it[pos]?.let { wayPoint ->
                                    view.showWayPoint(pos + 1, wayPoint)
                                    // The is String check also rules out null. No speech is
                                    // produced for a blank address, but the waypoint is still
                                    // shown and marked as handled.
                                    if ((wayPoint.addressName is String) && !wayPoint.addressName.isNullOrBlank()) {
                                        textToSpeech(
                                            PresenterEvent.SpeechEvent(
                                                R.string.fragment_ride_in_progress_ride_in_progress_text_to_speech,
                                                wayPoint.addressName
                                            ).apply {
                                                // Adds the one-based waypoint number, pos + 1, to
                                                // the event's position, so the spoken stop number
                                                // matches the one passed to showWayPoint.
                                                this.position =
                                                    this.position + (pos + 1)
                                            })
                                    }
                                    handled = true
                                }
                            }
                        }
                        // Reached when there is no waypoint list, every waypoint has arrived, or
                        // the pending element is null. The destination is then spoken if it is
                        // set, or a reminder to add one is spoken instead.
                        if (!handled) {
                            if ((ride.addressDestinationText is String) && !ride.addressDestinationText.isNullOrBlank()) {
                                textToSpeech(
                                    PresenterEvent.SpeechEvent(
                                        R.string.fragment_ride_in_progress_ride_in_progress_text_to_speech,
                                        ride.addressDestinationText
                                    )
                                )
                            } else {
                                textToSpeech(
                                    PresenterEvent.SpeechEvent(
                                        R.string.fragment_ride_in_progress_ride_add_destiny_reminder_text_to_speech
                                    )
                                )
                            }
                            view.showRideStartedScreen(
                                ride.destinationPoint,
                                ride.addressDestinationText,
                                ride.additionalDestinationNote ?: "",
                                ride.isDelivery,
                                ride.paymentMethodText
                            )
                        }
                    }
                    // Runs for every Started ride, whether a waypoint or the destination is shown.
                    ChatManager.refresh()
                }
                is ParseRide.Status.Delivered -> {
                    view.showPackageDelivered()
                }
                is ParseRide.Status.ConfirmPriceLocal -> {
                    textToSpeech(
                        PresenterEvent.SpeechEvent(R.string.fragment_ride_in_progress_ride_finishing_text_to_speech)
                    )
                    // The price announcement is spoken first, then getPaymentInfo fetches the
                    // amount, or skips it, in the background.
                    getPaymentInfo()
                }
                is ParseRide.Status.CanceledByClient -> {
                    // requireConfig is called inside the try, so a missing config only prints the
                    // trace and the cancellation is not processed.
                    launch {
                        try {
                            val simpleButton =
                                AppConfigManager.requireConfig().simpleRideButton
                            cancelRideHandleError(simpleButton)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                is ParseRide.Status.Completed -> {
                    view.showRateClientForm()
                    // Only the locally stored ride is cleared. RideManager.currentRide keeps its
                    // Completed status, so nextStep can still save the rating and finish the ride.
                    LocalStore.getInstance().setCurrentRide(null)
                }
                else -> {
                    view.finishRide()
                }
            }
        }



        // Reads currentRide again, because it may differ from the value read at the top, for
        // example after the LocalStore reset.
        RideManager.currentRide?.let { ride ->
            checkDriverDistance()

            // Local statuses are never sent. A server status without an objectId is skipped as
            // well.
            if (!ride.status.isLocal) {
                ride.status.objectId?.let { stateId ->
                    view.sendNewStatus(ride.id, stateId)
                }
            }
        }
    }

    /**
     * The boarding counter starts the first time this runs for a ride id and is kept in
     * LocalStore, so later calls only count down what is left. With a configured time of 5,
     * remainingTime starts at 300000 ms. A start 120000 ms ago leaves 180000 ms, and 400000 ms
     * elapsed gives 0. The start time is stored even when the fee is inactive.
     */
    private fun checkBoardingFeeIsActive() {
        Log.d(TAG, "checkBoardingFeeIsActive:")
        launch {
            try {
                // Without a ride the counter is stored and read under an empty id.
                val rideId = RideManager.currentRide?.id ?: ""
                val startCounter =
                    LocalStore.getInstance().getStartCounter(rideId)

                Log.d(TAG, "checkBoardingFeeIsActive: startCounter:$startCounter")
                val config = AppConfigManager.requireConfig()
                val boardingFeeEnabled = config.boardingFee
                val cancelRideScreenHide = config.isEsconderCancelarCorrida
                // The config time is in minutes and is converted to milliseconds.
                var remainingTime = boardingFeeEnabled.time * 60000L
                // -1L is the value for which no start time is stored yet. In that case the full
                // configured time is shown and now is saved as the start.
                if (startCounter != -1L) {
                    val date = Date()
                    val currentTime = date.time
                    val elapsedTime = currentTime - startCounter
                    remainingTime =
                        if (elapsedTime >= remainingTime) 0 else remainingTime - (elapsedTime)
                } else {
                    val date = Date()
                    LocalStore.getInstance()
                        .setStartCounter(date.time, rideId)
                }

                // The countdown is shown only when the fee is active and the cancel-ride screen is
                // not hidden by config.
                if (boardingFeeEnabled.active && !cancelRideScreenHide) {
                    runOnMainThread(ShowBoardingCount(this@RideInProgressPresenter, remainingTime))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Completed rides are handled here: the rating is saved, then the ride is finished. Every
     * other status goes through NextStep.
     */
    override fun nextStep() {
        val ride = RideManager.currentRide
        Log.d(TAG, "nextStep: currentStatus=${ride?.status}")
        // Read before launching, so the error action inside the coroutine has the button setting
        // at hand.
        var simpleButton = AppConfigManager.requireConfig().simpleRideButton

        if (RideManager.currentRide?.status is ParseRide.Status.Completed) {

            launch {
                Log.d(TAG, "nextStep: saveRating")
                try {
                    // The rating and comment may be null if the driver skipped the form.
                    RideManager.currentRide?.saveRating(clientRatingValue, rideComment)
                    val success = RideManager.finishRide()
                    if (success) {
                        runOnMainThread(ShowRideFinishedMessage(this@RideInProgressPresenter))

                    }
                    // Runs whether or not finishRide succeeded, so the screen always reloads from
                    // the resulting ride state. The success message is shown only when it
                    // succeeded.
                    runOnMainThread(ShowCurrentStep(this@RideInProgressPresenter))
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnMainThread(ShowLoadError(this@RideInProgressPresenter, simpleButton))
                }
            }
        } else {
            // Each call gets a fresh BooleanRef. NextStep fills it with the simpleRideButton
            // setting and uses it for its error actions.
            launch { NextStep(Ref.BooleanRef(), this@RideInProgressPresenter).run() }

        }
    }

    /**
     * Fetches the price after the ride has reached ConfirmPriceLocal. The realtime connection is
     * requested before the fetch.
     */
    private fun getPaymentInfo() {
        Log.d(TAG, "getPaymentInfo: ")
        launch {
            val simpleButton =  AppConfigManager.requireConfig().simpleRideButton
            RealTimeService.getInstance()
                .requestConnection(null)
            try {
                var skipRidePrice = AppConfigManager.requireConfig().skipRidePrice
                runOnMainThread(ShowGettingPaymentInfoScreen(this@RideInProgressPresenter, skipRidePrice))

                // When the price is skipped, the payment is set to 0.0 and nextStep is called
                // directly, so no price is announced or loaded.
                if (skipRidePrice) {
                    RideManager.currentRide?.paymentValue = 0.0
                    nextStep()
                    return@launch
                }

                // The ride returned by loadPaymentInfo is what AnnounceRidePrice gets, not a fresh
                // read of currentRide.
                val ride = RideManager.loadPaymentInfo()
                runOnMainThread(AnnounceRidePrice(ride, this@RideInProgressPresenter))
            } catch (e: Exception) {
                e.printStackTrace()
                // Parse error code 668 finishes the ride. Any other failure moves the local status
                // back to Started and shows the connection error.
                if(e is ParseException && e.code==668){
                    runOnMainThread( FinishRide(this@RideInProgressPresenter))
                }else{
                    RideManager.currentRide?.status = ParseRide.Status.Started()
                    runOnMainThread(ShowConnectionError(this@RideInProgressPresenter, simpleButton))
                }
            }
        }
    }

    fun setClientRating(rating: Float) {
        Log.d(TAG, "setClientRating: rating=${rating}")
        this.clientRatingValue = rating;
    }

    fun setClientComment(comment: String?) {
        Log.d(TAG, "setRideComment: comment=${comment}")
        this.rideComment = comment
    }


    /**
     * When no last message is stored, nothing is shown. genericMessage is shown, as unread, only
     * when reading LocalStore throws.
     */
    fun getLastMessageToDialog(genericMessage: String ) {
        Log.d(TAG, "getLastMessageToDialog: ")
        try {
            val isLastMessageRead = LocalStore.getInstance().isLastMessageRead()
            val lastMessage = LocalStore.getInstance().getLastMessage()
            lastMessage?.let { view.showAlertNewMessage(isLastMessageRead, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            view.showAlertNewMessage(false, genericMessage)
        }
    }


    /**
     * Refreshes the ride first so the details are current. A missing ride or missing details ends
     * the call with nothing shown, and only an exception shows the error.
     */
    fun getOrderDetail() {
        launch {
            try {
                val currentRide = RideManager.refreshRide().currentRide ?: return@launch
                val orderDetails = currentRide.orderDetails ?: return@launch

                runOnMainThread(ShowOrderDetails(this@RideInProgressPresenter, orderDetails))
            } catch (e: Exception) {
                val simpleButton = AppConfigManager.requireConfig().simpleRideButton
                runOnMainThread(ShowOrderDetailError(this@RideInProgressPresenter, simpleButton))
                e.printStackTrace()
            }
        }
    }

    /**
     * Records where the driver was when a waypoint was reached, as a Track row tagged "track2" and
     * described by the waypoint's address. The row is skipped when there is no last location or
     * utcTime returns null.
     */
    private suspend fun saveWayPointCheck(rideId: String, point: Waypoint) {
        AppLocationManager.getLastLocation()?.let { locReal ->
            TimeUtils.utcTime(Date())?.let { date ->
                val track = Track(
                    latitude = locReal.latitude,
                    longitude = locReal.longitude,
                    timestamp = date.time,
                    trackId = "track2",
                    accuracy = locReal.accuracy.toString(),
                    description = point.addressName,
                    rideId = rideId,
                    speed = locReal.speed.toString(),
                    altitude = locReal.altitude.toString()
                )

                db.trackDAO().insert(track)
            }
        }
    }

    /**
     * Saves a newly chosen destination: it refreshes the ride, sets the point and text, looks up
     * the price for the ride's service, saves and then shows the destination. Any failure,
     * including a failed cast of the price response, shows the destination error instead.
     */
    private suspend fun setAddressInformation(place: Place) {
        Log.d(TAG, "setAddressInformation:")
        try {
            val rideManager = RideManager.refreshRide()
            rideManager.currentRide?.apply {
                val ride = this
                ride.destinationPoint = place.location
                ride.addressDestinationText = place.primaryText

                var estimatedPrice: String? = null
                val stringObjectHashMap = RideManager.fetchRoutePrices()

                // The price of the matching service is preferred. For example, with services
                // [{service A, price "12.50"}, {service B, price "15.00"}] and a ride on B,
                // estimatedPrice becomes "15.00".
                if (stringObjectHashMap.containsKey("services")) {
                    val servicesArrays = stringObjectHashMap["services"] as ArrayList<*>
                    servicesArrays.forEach {
                        // Entries that are not maps are ignored. If several entries match, the
                        // last one wins.
                        if (it is HashMap<*, *>) {
                            val serviceHash = it["service"] as ParseObject
                            if (serviceHash.objectId == ride.service?.objectId) {
                                estimatedPrice = it["price"] as String?
                            }
                        }
                    }
                }
                // Without a matching service price, the top-level "price" entry is used, as text.
                ride.estimatedPrice = estimatedPrice ?: stringObjectHashMap["price"].toString()
                ride.save()

                runOnMainThread(SetRideDestination(this@RideInProgressPresenter, place, ride))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Here this is the presenter, because the catch is outside the apply block.
            runOnMainThread(ShowLoadDestinyErrorAction(this))
        }
    }

    /**
     * The manual value becomes the payment, and nextStep then moves the ride on from the price
     * step.
     */
    fun setManualPrice(value: Double) {
        Log.d(TAG, "setManualPriceValue: ${value}")
        RideManager.currentRide?.paymentValue = value
        nextStep()
    }

        /**
         * TollPriceSaver saves the value and, on success, calls nextStep again, so the toll branch
         * in NextStep is passed the second time.
         */
        fun setTollPrice(value: Double) {
            Log.d(TAG, "setTollPriceValue: ${value}")
            launch { TollPriceSaver(value, this@RideInProgressPresenter).run() }
        }

        fun checkPinCode(inputPinCode: String) {
            Log.d(TAG, "confirmPinCode: inputPinCode -> ${inputPinCode}")
            launch { ConfirmPinCodeCoroutine(inputPinCode, this@RideInProgressPresenter).run() }
        }

        /**
         * Only the try around launch is covered here. The coroutine reads the button setting and
         * tells the view that the ride was not started.
         */
        fun onPinCodeCanceled() {
            Log.d(TAG, "dismissPinCodeDialog: ")
            try {
                launch {
                    val simpleButton =
                        AppConfigManager.requireConfig().simpleRideButton
                    runOnMainThread(ShowPinCodeNotStarted(this@RideInProgressPresenter, simpleButton))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A null place shows the error right away, without starting a coroutine.
         */
        fun onDestinationSelected(place: Place?) {
            Log.d(TAG, "setAddress: ")
            if (place != null) {
                launch {
                    setAddressInformation(place)
                }
            } else {
                view.showLoadDestinyError()
            }
        }

        /**
         * Marks the cancellation in LocalStore, stores the boarding distance taken from the
         * "track1" route when one exists, sets CanceledByClient and saves. Only after that are the
         * state synced, the ride finished, the chat refreshed and the screen closed. An exception
         * at any step shows the error message instead of closing.
         */
        private suspend fun cancelRideHandleError(simpleButton: Boolean) {
            try {
                val rideManager = RideManager
                LocalStore.getInstance().setCancelling(true)
                val currentRide = rideManager.currentRide
                val trackDao = AppRoomDatabase.get().trackDAO()

                val route =
                    trackDao.getTrackRouteByRaceId(currentRide?.id, "track1")

                rideManager.currentRide?.also { ride ->
                    if (route.isNotEmpty()) {
                        val boardingDistance =
                            rideManager.calculateBoardingDistance(route)
                        ride.boardindDistance = boardingDistance
                    }
                    ride.status = ParseRide.Status.CanceledByClient()
                    ride.save()
                }

                rideManager.syncRideState()
                rideManager.finishRide()
                ChatManager.refresh()
                runOnMainThread(CloseRideScreen(this@RideInProgressPresenter))
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread(ShowErrorMessage(this@RideInProgressPresenter, simpleButton))
            }
        }


    /** Cleared once the PIN was confirmed: the next step then starts the ride. */
    var checkForPinCode = true
    /**
     * The tour is offered only when config enables it, it has not been shown yet and
     * ParseDriver.driverId() is empty. All three must hold.
     */
    private fun spotLight() {

        launch {
            try {
                if (AppConfigManager.requireConfig().showSpotlight &&
                    !LocalStore.getInstance().isSpotlightShown() &&
                    ParseDriver.driverId().isEmpty()
                ) {
                    runOnMainThread(ShowSpotLightAction(this@RideInProgressPresenter))
                }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

    }


    /**
     * Suggests a chat message to the client when the driver is far from an accepted ride. Storing
     * the ride id means this happens at most once per ride.
     */
    private fun  checkDriverDistance() {
        // Runs only from setCurrentStep. The ride is refreshed first so distance() uses current
        // data.
        launch {
            Log.d(TAG, "checkDriverDistance: ")
            try {
                val rideManager = RideManager.refreshRide()
                val ongoingRide = rideManager.currentRide
                val distance = rideManager.distance()
                if( distance!=null) {
                        // The distance is divided by 1000 and compared with 4.0, so 4500 gives 4.5
                        // and triggers the alert, while 3999 gives 3.999 and does not.
                        if (((distance).toDouble() / 1000) > 4.0) {
                            // The status is compared by objectId with a new Accepted instance, not
                            // by type.
                            if(ongoingRide?.status?.objectId==ParseRide.Status.Accepted().objectId){
                                val last = LocalStore.getInstance().lastRideId()
                                // The ride id saved in LocalStore is what limits the alert to once
                                // per ride, even across presenter instances.
                                if(last!= RideManager.currentRide?.id){
                                    LocalStore.getInstance()
                                        .setRideId(RideManager.currentRide?.id.toString())
                                    runOnMainThread(ShowSuggestedMessageAlert(this@RideInProgressPresenter))
                                }

                            }

                        }

                    }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

    }

    /**
     * The view's limit dialog appears at most once for each presenter. The flag is never reset.
     */
    fun checkThePastBoardingTime() {
        Log.d(TAG, "checkThePastBoardingTime:")
        if (!limitBoardingOverflow){
            limitBoardingOverflow = true
            view.showBoardingTimeLimit()
        }
    }

    /**
     * Closes the screen when no ride is loaded, for example when the screen is reopened after the
     * ride was cleared.
     */
    fun checkState() {
        val rideManager = RideManager
        Log.d(TAG, "checkState:  currentRide:${rideManager.currentRide}")
        if( rideManager.currentRide==null){
            view.finishRide()
        }
    }

    // region NextStep

    class NextStep(val buttonRef: Ref.BooleanRef, val presenter: RideInProgressPresenter) {
        /**
         * Checks run in a fixed order: PIN, missing toll, pending waypoint, and only then the
         * status save. The first check that applies shows its dialog or step and returns.
         */
        suspend fun run() {
            buttonRef.element = AppConfigManager.requireConfig().simpleRideButton
            try {
                // With a non-blank PIN while the ride is still waiting for the client, this step
                // asks for the PIN instead of advancing the ride.
                if (presenter.checkForPinCode) {
                    val localRide = RideManager.currentRide
                    if (localRide?.status is ParseRide.Status.WaitingClient) {
                        val pinCode = RideManager.currentRide?.pinCode

                        if (!pinCode.isNullOrBlank()) {
                            runOnMainThread(RequestPinCode(presenter))
                            return
                        }
                    }
                }
                // A started ride with a toll but no toll value goes to ShowTollAlert. Once
                // TollPriceSaver stores the value it calls nextStep again, and this branch is then
                // skipped.
                if (RideManager.currentRide?.status is ParseRide.Status.Started
                    && RideManager.currentRide?.hasToll == true
                    && RideManager.currentRide?.tollValue == null
                ) {
                    runOnMainThread(ShowTollAlert(presenter))
                    return
                }
                val localRide = RideManager.currentRide
                // Each tap on a started ride with waypoints marks the first pending one as arrived
                // and saves. For example, [arrived, pending] turns into [arrived, arrived], and
                // the next tap, with none pending, reaches saveNextStatus.
                if (localRide?.status is ParseRide.Status.Started && localRide.waypoints != null) {
                    var waypoints = localRide.waypoints
                    val nextWayPointNotArrived = waypoints?.firstOrNull { w -> !w.hasArrived }

                    if(nextWayPointNotArrived != null) {
                        waypoints!![waypoints.indexOf(nextWayPointNotArrived)].hasArrived = true
                        localRide.waypoints = waypoints
                        val waypointResult = localRide.save()
                        if(waypointResult == SUCCESS) {
                            // The track row is written only after the waypoint save succeeded. The
                            // screen is then reloaded, which shows the next pending waypoint or
                            // the destination.
                            presenter.saveWayPointCheck(localRide.id,nextWayPointNotArrived)
                            runOnMainThread(ShowCurrentStep(presenter))
                        } else {
                            // A failed save is turned into an exception, so the catch below shows
                            // ShowRideError.
                            throw Exception("waypoint update fail!")
                        }
                        return
                    }
                }

                // The result decides the follow-up: success reloads the step, ERROR shows the load
                // error, a canceled ride goes through the cancellation path, and an invalid ride
                // raises the presenter's alert.
                val result = RideManager.saveNextStatus()
                Log.d("RideInProgressPresenter", "nextStep: result=$result ride:\$${RideManager}.currentRide currentStatus=${RideManager.currentRide?.status}")

                when (result) {
                    SUCCESS -> {
                        runOnMainThread(ShowCurrentStep(presenter))
                        return
                    }
                    ERROR -> {
                        runOnMainThread(ShowRideLoadError(presenter, buttonRef.element))
                        return
                    }
                    ParseRide.SaveResult.ERROR_RIDE_CANCELED -> {
                        presenter.cancelRideHandleError(buttonRef.element)
                        return
                    }
                    ParseRide.SaveResult.INVALID_RIDE -> {
                        presenter.invalidRideAlert()
                        return
                    }
                    else -> {
                        // continue to check current status
                    }
                }

                // For any other result, a ride still in LocalStarted means the start did not go
                // through. Otherwise nothing more happens.
                if (RideManager.currentRide?.status is ParseRide.Status.LocalStarted) {
                    runOnMainThread(ShowStartRideError(presenter, buttonRef.element))
                    return
                }
            } catch (e: Exception) {
                Log.d("RideInProgressPresenter", "nextStep Exception:${e.message}")

                // Parse error code 267 is handled like a ride cancelled by the client.
                if (e is ParseException && e.code == 267) {
                    presenter.cancelRideHandleError(buttonRef.element)
                } else {
                    runOnMainThread(ShowRideError(presenter, buttonRef.element))
                }
            }
        }
    }

    // endregion

    // region TollPriceSaver

    class TollPriceSaver(val tollValue: Double, val presenter: RideInProgressPresenter) {

        /**
         * With no current ride nothing happens. On a successful save nextStep runs again, and on
         * any other result the toll error is shown on the main thread.
         */
        suspend fun run() {
            var rideResult = RideManager.currentRide ?: return
            rideResult.tollValue = tollValue
            val result = rideResult.save()

            if (result == SUCCESS) {
                presenter.nextStep()

            } else {
                val buttonRef = AppConfigManager.requireConfig().simpleRideButton

                runOnMainThread { presenter.view.showError(R.string.ride_in_progress_toll_error_message, buttonRef) }
            }
        }
    }

    // endregion

    // region SetRideDestination

    class SetRideDestination(
        private val presenter: RideInProgressPresenter,
        private val place: Place,
        private val ride: ParseRide
    ) : () -> Unit {

        /**
         * Called on the main thread. It shows the ride's destination point that
         * setAddressInformation set before saving.
         */
        override fun invoke() = presenter.view.showDestination(place.primaryText, ride.destinationPoint)
    }

    // endregion

    // region ShowLoadDestinyErrorAction

    class ShowLoadDestinyErrorAction(private val presenter: RideInProgressPresenter) : () -> Unit {
        /**
         * Called on the main thread after a failed destination lookup.
         */
        override fun invoke() = presenter.view.showLoadDestinyError()
    }

    // endregion

    // region ShowSpotLightAction

    /**
     * Asks the presenter's view to show the spotlight tour.
     */
    class ShowSpotLightAction(private val presenter: RideInProgressPresenter) : () -> Unit {
        override fun invoke() = presenter.view.showSpotLight()
    }

    // endregion
}
