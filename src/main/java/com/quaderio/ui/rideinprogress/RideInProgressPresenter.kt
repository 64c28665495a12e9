package com.quaderio.ui.rideinprogress

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.SaveResult.ERROR
import com.quaderio.data.ParseRide.SaveResult.SUCCESS
import com.quaderio.data.Place
import com.quaderio.utils.runOnMainThread
import com.parse.ParseException
import kotlin.jvm.internal.Ref

class RideInProgressPresenter(private val view: RideInProgressView, private val ride: ParseRide) {

    fun onDidLoad() {
        nextStep()
        ride.destination?.let { destination ->
            setRideDestination(destination)
        }
    }

    fun onAppDidLoad() {
        refreshData()
    }

    private fun refreshData() {
        // Path and status are redrawn only while RideManager has a current ride, and the view is
        // reset before the status is applied.
        if (RideManager.instance.hasCurrentRide()) {
            ride.waypoints?.let {
                view.drawPath(it)
            }
            ride.status?.let { status ->
                view.resetView()
                view.onStatusChange(status)
            }
        }
    }

    fun nextStep() {
        view.hideError()
        view.showLoading()
        // Each call gets a fresh flag holder, and run suspends, so it goes through runAsync.
        runAsync { NextStep(Ref.BooleanRef(), this@RideInProgressPresenter).run() }
    }

    fun setRideDestination(destination: Place) {
        executeOnPlacesWorkerThread(
            SetRideDestination(
                this,
                destination,
                ride
            )
        )
    }

    fun setTollPriceValue(tollValue: Double) {
        runAsync { TollPriceSaver(tollValue, this@RideInProgressPresenter).run() }
    }

    // region NextStep

    class NextStep(val buttonRef: Ref.BooleanRef, val presenter: RideInProgressPresenter) {
        suspend fun run() {
            // The config flag is read before the try block so that every error path below,
            // including the catch, can pass it on.
            buttonRef.element = AppConfigManager.instance.requireConfig().simpleRideButton
            try {
                // With a non-blank PIN while the ride is still waiting for the client, this step
                // cancels the ride instead of advancing it.
                if (presenter.isWaitingForPin()) {
                    val localRide = RideManager.instance.currentRide()
                    if (localRide?.status is ParseRide.Status.WaitingClient) {
                        val pinCode = RideManager.instance.currentRide()?.pinCode

                        if (!pinCode.isNullOrBlank()) {
                            runOnMainThread(CancelRide(presenter))
                            return
                        }
                    }
                }
                // A started ride with a toll but no toll value goes to FinishRide. Once
                // TollPriceSaver stores the value it calls nextStep again, and this branch is then
                // skipped.
                if (RideManager.instance.currentRide()?.status is ParseRide.Status.Started
                    && RideManager.instance.currentRide()?.hasToll == true
                    && RideManager.instance.currentRide()?.tollValue == null
                ) {
                    runOnMainThread(FinishRide(presenter))
                    return
                }
                val localRide = RideManager.instance.currentRide()
                if (localRide?.status is ParseRide.Status.Started && localRide.waypoints != null) {
                    var waypoints = localRide.waypoints
                    // Each call marks only the first waypoint not yet reached. The ride status is
                    // saved through RideManager only after every waypoint is marked.
                    val nextWayPointNotArrived = waypoints?.firstOrNull { w -> !w.hasArrived }

                    if(nextWayPointNotArrived != null) {
                        waypoints!![waypoints.indexOf(nextWayPointNotArrived)].hasArrived = true
                        localRide.waypoints = waypoints
                        val waypointResult = localRide.save()
                        if(waypointResult == SUCCESS) {
                            // The waypoint check is recorded only after the ride save succeeds.
                            presenter.saveWayPointCheck(localRide.id,nextWayPointNotArrived)
                            runOnMainThread(ReturnToHome(presenter))
                        } else {
                            // This is caught below and shown through ShowRideError.
                            throw Exception("waypoint update fail!")
                        }
                        return
                    }
                }

                val result = RideManager.instance.saveNextStatus()
                Log.d("RideInProgressPresenter", "nextStep: result=$result ride:\$${RideManager.instance}.currentRide currentStatus=${RideManager.instance.currentRide()?.status}")

                when (result) {
                    SUCCESS -> {
                        runOnMainThread(ExitRide(presenter))
                        return
                    }
                    ERROR -> {
                        runOnMainThread(ShowRideLoadError(presenter, buttonRef))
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

                // Any other save result falls through to here. A ride still in LocalStarted shows
                // the start error; otherwise nothing more is done.
                if (RideManager.instance.currentRide()?.status is ParseRide.Status.LocalStarted) {
                    runOnMainThread(ShowStartRideError(presenter, buttonRef))
                    return
                }
            } catch (e: Exception) {
                Log.d("RideInProgressPresenter", "nextStep Exception:${e.message}")

                // A ParseException with code 267 is handled the same way as ERROR_RIDE_CANCELED.
                if (e is ParseException && e.code == 267) {
                    presenter.cancelRideHandleError(buttonRef.element)
                } else {
                    runOnMainThread(ShowRideError(presenter, buttonRef))
                }
            }
        }
    }

    // endregion

    // region TollPriceSaver

    class TollPriceSaver(val tollValue: Double, val presenter: RideInProgressPresenter) {

        suspend fun run() {
            // With no current ride, nothing is saved and no error is shown.
            var rideResult = RideManager.instance.currentRide() ?: return
            rideResult.tollValue = tollValue
            val result = rideResult.save()

            if (result == SUCCESS) {
                // Running nextStep again with the toll stored lets it get past the missing-toll
                // check.
                presenter.nextStep()

            } else {
                val buttonRef = AppConfigManager.instance.requireConfig().simpleRideButton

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

        override fun invoke() = submitDestination()

        fun submitDestination() {
            presenter.view.showDestination(place.primaryText, ride.destinationPoint)
        }
    }

    // endregion

    // region PresenterResetAction

    class PresenterResetAction(private val presenter: RideInProgressPresenter) : () -> Unit {
        override fun invoke() = notifyPresenter()

        fun notifyPresenter() {
            presenter.view.resetView()
        }
    }

    // endregion

    // region RideRefreshAction

    /**
     * Asks the presenter's view to refresh.
     */
    class RideRefreshAction(private val presenter: RideInProgressPresenter) : () -> Unit {
        override fun invoke() = resetRideView()

        fun resetRideView() {
            presenter.view.refresh()
        }
    }

    // endregion
}
