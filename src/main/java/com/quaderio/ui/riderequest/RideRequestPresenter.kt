/*
 * Acts on RideManager.currentRequest for the request screen. accept reloads the ride and claims it
 * only while its status is still NewRequest. It then saves it with this driver and Accepted
 * status, and makes it RideManager.currentRide. reject and timeout clear or expire the request and
 * close the view. The coroutine results reach the view through runOnMainThread.
 */
package com.quaderio.ui.riderequest

import android.util.Log
import com.quaderio.core.DriverLog
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.data.get
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

/** The pushed ride request (RideManager.currentRequest): the driver takes it or lets it go. */
class RideRequestPresenter(private val view: RideRequestViewable) : Presenter() {

    /**
     * With no pending request, the screen is closed immediately.
     */
    fun loadRequest() = RideManager.currentRequest?.let(view::showRequest) ?: view.closeRequest()

    /** The ride becomes this driver's current ride, unless it is no longer new (taken or canceled meanwhile). */
    fun accept() {
        // A request without an id closes the screen without any server call.
        val requestId = RideManager.currentRequest?.id ?: return view.closeRequest()
        launch {
            try {
                // The ride is fetched again so the status check uses the server's current state
                // rather than the pushed copy.
                val ride = ParseRide.get(requestId) ?: throw Exception("ride not loaded")
                if (ride.status !is ParseRide.Status.NewRequest) {
                    Log.d(TAG, "accept: ride $requestId is ${ride.status}")
                    // The stale request is cleared so it is not offered again.
                    RideManager.currentRequest = null
                    return@launch runOnMainThread { view.showRequestUnavailable() }
                }
                // The driver is stored under "taxista". If the save fails, an exception goes to
                // the catch, currentRequest stays set and the driver can retry.
                ride.parseObject.put("taxista", ParseDriver.parseObject)
                ride.status = ParseRide.Status.Accepted()
                if (ride.save() != ParseRide.SaveResult.SUCCESS) throw Exception("ride not saved")
                // This order runs only after a successful save: the request is cleared, the ride
                // becomes current, the state is synced, then the status is logged before the view
                // is told.
                RideManager.currentRequest = null
                RideManager.currentRide = ride
                RideManager.syncRideState()
                DriverLog.updateRidesStatus(DriverLog.Status.ACCEPTED, ride.id)
                runOnMainThread { view.onRideAccepted() }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showAcceptError() }
            }
        }
    }

    fun reject() {
        // The rejection is logged only when the request has an id, but the request is always
        // cleared and the screen closed.
        RideManager.currentRequest?.id?.let { DriverLog.updateRidesStatus(DriverLog.Status.REJECTED, it) }
        RideManager.currentRequest = null
        view.closeRequest()
    }

    /** The time to answer ran out. */
    fun timeout() {
        RideManager.onRideRequestTimeout()
        view.closeRequest()
    }

    companion object {
        private const val TAG = "RideRequestPresenter"
    }
}
