/*
 * Runs the shared logic of an in-progress ride screen: it loads the current ride, fills the view,
 * speaks voice prompts and reloads the ride after the network comes back. initRideInfo is the
 * entry point. It loads the ride through RideManager. For an Accepted ride it speaks the accept
 * prompt. For any other status it runs setupRideInfo, which shows ride and promotion details,
 * checks the ride's ACL, connects chat and saves the ride id on ParseDriver. After each load that
 * does not throw, the subclass's setCurrentStep runs on the main thread. As a location observer,
 * the presenter speaks a reminder once while an Accepted ride's pickup point is within half a
 * kilometre, then unsubscribes.
 */
package com.quaderio.ui.rideinprogress

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.ChatManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.data.Service
import com.quaderio.utils.getLatLngFromGeoPoint
import com.quaderio.utils.runOnMainThread
import com.quaderio.utils.secondsAfterMillis
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import kotlinx.coroutines.launch

abstract class RideInProgressBasePresenter(private val view: RideInProgressBaseViewable) : Presenter(),
    AppLocationManager.LocationUpdateObserver {

    /**
     * Cached across calls to setupRideInfo. It becomes "" when the promotional code has no
     * message, so the code is not fetched again.
     */
    private var promotionMessage: String? = null

    abstract fun nextStep()
    abstract fun setCurrentStep()

    /**
     * Set once the reminder has been spoken. It stops onLocationChanged from speaking again if
     * more callbacks arrive.
     */
    private var voiceDistance = false
    /**
     * Time in milliseconds of the last RideManager.load that returned. It is 0 until the first
     * load.
     */
    private var lastUpdate = 0L
    /**
     * Previous connectivity state. It starts true, so a first callback reporting a connection does
     * not trigger a reload.
     */
    private var isConnected = true

    override fun onLocationChanged(location: AppLocationManager.LocationInfo) {
        if (voiceDistance) return
        try {
            RideManager.currentRide?.let { currentRide ->
                val distance = currentRide.addressOriginPoint.distanceInKilometersTo(
                    ParseGeoPoint(
                        location.latitude,
                        location.longitude
                    )
                )
                Log.d(TAG, "onLocationChanged distance:$distance status:${currentRide.status}")
                // distanceInKilometersTo returns kilometres, so the threshold is 500 m. For
                // example, 0.42 triggers the reminder and 0.6 does not. Rides that are not
                // Accepted stay observed.
                if (distance < .5) {
                    if (currentRide.status is ParseRide.Status.Accepted) {
                        voiceDistance = true
                        // Unsubscribing here ends all further distance checks for this presenter.
                        AppLocationManager.removeObserver(this)
                        Log.d(TAG, "onLocationChanged VOICE START")
                        textToSpeech(
                            RideInProgressBaseFragment.Speech(
                                if(currentRide.serviceType == Service.ServiceType.DELIVERY_COMPANIES) R.string.fragment_delivery_reminder_embarked_text_to_speech
                                else R.string.fragment_ride_in_progress_ride_reminder_embarked_text_to_speech
                            )
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Any failure is only printed, and the next location update tries again.
            exception.printStackTrace()
        }
    }

    override fun onMockLocationDetected() = Unit

    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
        super.onNetworkConnectionChanged(isConnected, airplaneMode)
        // The ride reloads only on a change from disconnected to connected, and only when
        // secondsAfterMillis(900, lastUpdate) passes.
        if (!this.isConnected && isConnected) {
            if (secondsAfterMillis(900, lastUpdate)) {
                initRideInfo()
            }
        }
        // Stored after the check, so the next callback compares against this one.
        this.isConnected = isConnected
    }

    fun initRideInfo() {
        Log.d(TAG, "initRideInfo:")
        launch {
            try {
                val ride = RideManager.load().also {
                    // Recorded as soon as load returns, before the ride is inspected.
                    lastUpdate = System.currentTimeMillis()
                }.currentRide
                if (ride != null) {
                    Log.d(TAG, "initRideInfo: ride:$ride currentStatus=${ride.status}")
                    // An Accepted ride only gets the accept announcement. setupRideInfo runs only
                    // for other statuses.
                    if (ride.status !is ParseRide.Status.Accepted) {
                        setupRideInfo()
                    } else {
                        runOnMainThread {
                            textToSpeech(
                                RideInProgressBaseFragment.Speech(
                                    if(ride.serviceType == Service.ServiceType.DELIVERY_COMPANIES) R.string.fragment_delivery_ride_accept_text_to_speech
                                    else R.string.fragment_ride_in_progress_ride_accept_text_to_speech
                                )
                            )
                        }
                    }
                }
                // Runs even when no current ride exists, but not when loading throws.
                runOnMainThread { setCurrentStep() }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // The error view also receives the simple-button flag so it can lay out its
                // button.
                val simpleRideButton = AppConfigManager.requireConfig().simpleRideButton
                runOnMainThread {
                    view.showError(R.string.ride_in_progress_error_load_ride, simpleRideButton)
                }
            }
            // Runs after both the success path and the error path.
            getButtonConfig()
        }
    }

    private suspend fun getButtonConfig() {
        try {
            val isSimpleRideButton = AppConfigManager.requireConfig().simpleRideButton
            runOnMainThread { view.setupRideButton(isSimpleRideButton) }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private suspend fun initChat(ride: ParseRide) {
        try {
            var lRide = ride
            // A blank chat id means the chat pointer is not populated, so the ride is fetched
            // again first.
            if (lRide.chat.objectId.isNullOrBlank()) {
                lRide = lRide.fetch()
            }
            // Delivery-company rides never connect chat. The ride is saved only after a new
            // connection.
            if (!ChatManager.isConnected() && lRide.serviceType != Service.ServiceType.DELIVERY_COMPANIES) {
                ChatManager.connect(lRide.chat.objectId)
                lRide.save()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    protected suspend fun invalidRideAlert() {
        // The ride is marked inactive first. A failure to save the Idle driver state still lets
        // the alert show.
        RideManager.setRideActive(false)
        try {
            ParseDriver.apply {
                setState(ParseDriver.DriverState.Idle())
                save()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        runOnMainThread {
            view.showInvalidRideAlert()
        }
    }

    fun loadNavigation(latLng: LatLng?) {
        LocalStore.getInstance().let { appState ->
            val navApp = appState.getNavigationApp()
            // latLng may be null and is passed through unchanged, along with the stored navigation
            // app.
            view.openNavigation(latLng, navApp)
        }
    }

    protected suspend fun setupRideInfo() {
        Log.d(TAG, "setupRideInfo:")
        val ride = RideManager.currentRide ?: return
        val isEsconderNumeroPassageiro = AppConfigManager.requireConfig().isEsconderNumeroPassageiro
        // With the config flag set, the view receives a null phone instead of the client's number.
        val clientPhone = if (isEsconderNumeroPassageiro) {
            null
        } else {
            ride.clientContactPhone
        }
        val isEsconderMetodoPagamento = AppConfigManager.requireConfig().isEsconderMetodoPagamento
        // With the hide flag set, 0 is passed in place of paymentMethodText.
        val paymentMethod = if (!isEsconderMetodoPagamento) {
            ride.paymentMethodText
        } else {
            0
        }
        runOnMainThread {
            view.showRideInfo(
                RideInProgressBaseFragment.RideInfo(
                    clientPosition = getLatLngFromGeoPoint(ride.addressOriginPoint),
                    addressOriginText = ride.addressOriginText,
                    addressOriginComplement = ride.addressOriginComplement,
                    addressOriginNumber = ride.addressOriginNumber,
                    clientName = ride.clientName,
                    clientImageUrl = ride.clientImageUrl,
                    clientPhone = clientPhone,
                    clientRideCount = ride.clientRideCount,
                    clientRating = ride.clientRating,
                    paymentMethod = paymentMethod,
                    rideReference = ride.reference,
                    hasOrderDetails = ride.orderDetails != null,
                    isMultiRide = ride.isMultipleRide,
                    orderDetails = ride.orderDetails,
                    estimatedRideTime = ride.estimatedArrivalTime,
                    estimatedPrice = ride.estimatedPrice
                )
            )
        }
        // Details are shown before the ACL check, so an invalid ride still displays its info under
        // the alert. The later steps (promotion, sync, chat, driver save) are skipped.
        if (ride.aclIsInvalid()) {
            return invalidRideAlert()
        }
        // The code is fetched once per presenter. A missing "messagem_motorista" value is stored
        // as "".
        if (ride.promotionalCode != null && promotionMessage == null) {
            ride.promotionalCode?.fetch<ParseObject>()
            promotionMessage = ride.promotionalCode?.getString("messagem_motorista") ?: ""
        }
        // Promotion info is shown only in the Accepted or WaitingClient statuses.
        if (ride.status is ParseRide.Status.Accepted || ride.status is ParseRide.Status.WaitingClient) {
            runOnMainThread {
                view.showPromotionInfo(
                    hasPromotionalCode = ride.promotionalCode != null,
                    promotionalCodeMessage = promotionMessage,
                    hasCompany = ride.clientCompany != null
                )
            }
        }
        // Order matters: ride state is synced and chat is attempted before the driver's current
        // ride id is saved.
        RideManager.syncRideState()
        initChat(ride)
        ParseDriver.apply {
            setCurrentRideId(ride.id)
            save()
        }
    }


    fun textToSpeech(speech: RideInProgressBaseFragment.Speech) {
        // The prompt is spoken only if there is a current ride with an id, text-to-speech is
        // enabled, and LocalStore has not recorded this speech key as played for that ride.
        RideManager.currentRide?.let { currentRide ->
            currentRide.id?.let { rideId ->
                if (LocalStore.getInstance().isTextToSpeechEnabled()) {
                    if (!LocalStore.getInstance().wasSpeechPlayed(rideId, speech.key)) {
                        view.speak(speech)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "RideInProgressBase"
    }
}
