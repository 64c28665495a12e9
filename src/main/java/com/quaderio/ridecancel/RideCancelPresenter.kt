/*
 * Drives a ride-cancellation screen through two coroutines started with the Presenter base's
 * launch. One connects chat and real-time services, loads the current ride, then shows it or
 * closes with a network message. The other cancels the ride, then closes the screen or reports an
 * error. Each view call is posted through runOnMainThread.
 */
package com.quaderio.ridecancel

import com.mobapps.driver.rubbex.R
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.utils.runOnMainThread
import com.parse.ParseUser
import kotlinx.coroutines.launch

class RideCancelPresenter(private val view: RideCancelViewable) : Presenter() {

    fun cancelRideSuccess() {
        launch {
            runOnMainThread {
                // Shown before the cancel request runs, so the view changes before the result is
                // known.
                view.onRideCanceled()
            }

            try {
                when (RideManager.cancelRide()) {
                    ParseRide.SaveResult.SUCCESS,
                    ParseRide.SaveResult.ERROR_RIDE_CANCELED -> runOnMainThread {
                        view.closeScreen()
                    }

                    else -> runOnMainThread {
                        view.onCancelError()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                runOnMainThread {
                    view.onCancelError()
                }
            }
        }
    }

    fun initRideInfo() {
        launch {
            try {
                ChatManager.connect()
                RealTimeService.getInstance().requestConnection(null)

                // Stays false when there is no session token or no current ride, and both cases
                // end in the message-and-close branch.
                var rideSet = false

                ParseUser.getCurrentUser().sessionToken?.let { sessionToken ->
                    RideManager.load().currentRide
                        ?.let {
                            rideSet = true
                            runOnMainThread {
                                view.showRide(sessionToken, it.id)
                            }
                        }
                }

                if (!rideSet) {
                    runOnMainThread {
                        view.showMessage(R.string.fragment_ride_cancel_network_error_message)
                        view.closeScreen()
                    }
                }
            } catch (ex: Exception) {
                // Any failure here, including while connecting, reports the cancel error rather
                // than the network message.
                runOnMainThread {
                    view.onCancelError()
                }
            }
        }
    }
}
