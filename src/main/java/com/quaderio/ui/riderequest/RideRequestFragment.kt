/*
 * Shows the pending ride request, runs a countdown, and passes accept, reject and timeout to
 * RideRequestPresenter. presenter.loadRequest in onViewCreated either fills the screen through
 * showRequest or closes it at once. The presenter answers through the RideRequestViewable
 * callbacks. Accept and close paths stop the timer and clear the request notification before
 * telling the host Listener. The timer is also cancelled in onDestroy, so it cannot fire a timeout
 * after the screen is gone.
 */
package com.quaderio.ui.riderequest

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppNotificationManager
import com.quaderio.core.base.BaseFragment
import com.quaderio.data.ParseRide
import java.text.NumberFormat

/** The ride request: where and how the client goes, a countdown, accept and reject. The host implements Listener. */
class RideRequestFragment : BaseFragment(), RideRequestViewable {

    interface Listener {
        fun onRideAccepted()
        fun onRideRequestClosed()
    }

    companion object {
        const val TAG = "RideRequestFragment"
        fun newInstance() = RideRequestFragment()
    }

    private val presenter = RideRequestPresenter(this)
    private var listener: Listener? = null
    private var timer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a hard cast, so a host that does not implement Listener makes attach throw a
        // ClassCastException.
        listener = context as Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ride_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.rideRequestAccept).setOnClickListener {
            // Both buttons are disabled before the network accept so a second tap cannot send it
            // twice. Only showAcceptError turns them back on.
            setButtonsEnabled(false)
            presenter.accept()
        }
        view.findViewById<Button>(R.id.rideRequestReject).setOnClickListener { presenter.reject() }
        presenter.loadRequest()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        view?.findViewById<Button>(R.id.rideRequestAccept)?.isEnabled = enabled
        view?.findViewById<Button>(R.id.rideRequestReject)?.isEnabled = enabled
    }

    override fun showRequest(ride: ParseRide) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.rideRequestOrigin).text = ride.addressOriginText
        view.findViewById<TextView>(R.id.rideRequestDestination).text =
            ride.addressDestinationText ?: getString(R.string.ride_in_progress_fragment_destination_not_filled)
        // Null parts are skipped. Payment method 0 means none and is skipped. An estimated price
        // that does not parse is dropped, and one that parses is formatted in the device locale's
        // currency, for example "12.5" as $12.50 in a US locale.
        view.findViewById<TextView>(R.id.rideRequestInfo).text = listOfNotNull(
            ride.serviceName, ride.paymentMethodText.takeIf { it != 0 }?.let(::getString),
            ride.estimatedPrice?.toDoubleOrNull()?.let(NumberFormat.getCurrencyInstance()::format), ride.clientName
        ).joinToString("\n")
        // timeAccept is used as milliseconds. The label updates every second in whole seconds, for
        // example 14999 ms shows "14s".
        timer = object : CountDownTimer(AppConfigManager.requireConfig().timeAccept.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view.findViewById<TextView>(R.id.rideRequestTimer).text = "${millisUntilFinished / 1000}s"
            }

            // When the countdown runs out, the presenter decides what happens.
            override fun onFinish() = presenter.timeout()
        }.start()
    }

    /**
     * Cleanup only. Callers notify the Listener themselves afterwards.
     */
    private fun close() {
        timer?.cancel()
        context?.let { AppNotificationManager.cancelRideRequestNotification(it) }
    }

    override fun onRideAccepted() {
        close()
        listener?.onRideAccepted()
    }

    override fun showRequestUnavailable() {
        showToast(R.string.ride_request_unavailable)
        // The toast is shown first, then the host is told to close.
        closeRequest()
    }

    override fun showAcceptError() {
        // The buttons are re-enabled so the driver can try accepting again before the countdown
        // ends.
        setButtonsEnabled(true)
        showToast(R.string.ride_request_accept_error)
    }

    override fun closeRequest() {
        close()
        listener?.onRideRequestClosed()
    }
}
