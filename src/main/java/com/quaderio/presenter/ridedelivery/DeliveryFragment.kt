/*
 * Drives a delivery through its steps. Button taps are forwarded to DeliveryPresenter, which calls
 * back through DeliveryViewable to relabel the single next-step button, fill the address, info and
 * price texts and report errors. A tap disables the button, and it is enabled again by the
 * callbacks that relabel it or by hideLoading, so each tap sends one nextStep. destination is the
 * point that navigation opens: showRideInfo sets it to the origin, and showDestination later
 * replaces it. The presenter observes location from onResume until onDestroy.
 */
package com.quaderio.presenter.ridedelivery

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.model.LatLng
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppLocationManager
import com.quaderio.data.Order
import com.quaderio.ui.rideinprogress.PresenterEvent
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment
import com.quaderio.utils.gone
import com.quaderio.utils.visible
import org.json.JSONArray
import java.text.NumberFormat

/** A company delivery in progress (DeliveryPresenter): one button moves it to its next status. */
class DeliveryFragment : RideInProgressBaseFragment(), DeliveryViewable {

    companion object {
        const val TAG = "DeliveryFragment"
        fun newInstance() = DeliveryFragment()
    }

    private lateinit var presenter: DeliveryPresenter
    private var destination: LatLng? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement Listener, or the cast throws; the presenter is
        // created here so it exists before the view is built.
        setListener(context as Listener)
        presenter = DeliveryPresenter(this)
        attachPresenter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_delivery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseViews()
        view.findViewById<Button>(R.id.deliveryNextBtn).setOnClickListener {
            // Disabling the button first stops repeated taps from advancing the ride twice; button
            // or hideLoading enables it again.
            it.isEnabled = false
            presenter.nextStep()
        }
        // Passes whichever point is current, which is null until showRideInfo or showDestination
        // sets one.
        view.findViewById<Button>(R.id.deliveryNavBtn).setOnClickListener { presenter.loadNavigation(destination) }
        presenter.initRideInfo()
        presenter.loadMultipleRides()
    }

    override fun onResume() {
        super.onResume()
        AppLocationManager.addObserver(presenter)
        // checkState is requested again each time the screen returns to the foreground, after the
        // observer is registered.
        presenter.checkState()
    }

    override fun onDestroy() {
        AppLocationManager.removeObserver(presenter)
        super.onDestroy()
    }

    private fun text(id: Int, value: CharSequence?) {
        // Does nothing once the view is gone, so presenter callbacks that arrive late are dropped;
        // a null value clears the text.
        view?.findViewById<TextView>(id)?.text = value
    }

    /** The next-step button with its label, usable again. */
    private fun button(label: Int) = view?.findViewById<Button>(R.id.deliveryNextBtn)?.apply {
        setText(label)
        isEnabled = true
    }

    override fun hideLoading() {
        view?.findViewById<Button>(R.id.deliveryNextBtn)?.isEnabled = true
    }

    /**
     * simpleButton is not used; every error re-enables the button before the message is shown.
     */
    override fun showError(errorId: Int, simpleButton: Boolean) {
        hideLoading()
        showErrorMessage(errorId)
    }

    /**
     * Only re-enables the button; simpleButton is not used.
     */
    override fun setupRideButton(simpleButton: Boolean) = hideLoading()

    override fun openNavigation(point: LatLng?, gpsAppPackage: String?) {
        try {
            // The geo URI is centred at 0,0 and queries the point, for example
            // geo:0,0?q=-23.5,-46.6. A null package leaves the choice of app open, and any failure
            // to start, such as having no app that handles the URI, shows the no-maps message.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${point?.latitude},${point?.longitude}")).setPackage(gpsAppPackage))
        } catch (e: Exception) {
            showMessage(R.string.ride_in_progress_no_maps_available)
        }
    }

    override fun showRideInfo(rideInfo: RideInfo) {
        button(R.string.arrived)
        // The first target is the pickup point, which is also handed to the listener so the map
        // can follow it.
        destination = rideInfo.origin
        getListener()?.updateDestination(destination)
        // Null or blank parts are dropped before joining, so an address without a complement reads
        // as the street and number separated by a comma.
        text(R.id.deliveryAddress, listOf(rideInfo.address, rideInfo.addressNumber, rideInfo.complement).filter { !it.isNullOrBlank() }.joinToString(", "))
        // listOfNotNull drops only nulls, so an empty name or phone still adds a blank line.
        text(R.id.deliveryInfo, listOfNotNull(rideInfo.clientName, rideInfo.phoneNumber, rideInfo.estimatedPrice).joinToString("\n"))
        val order = rideInfo.orderDetails
        // The order button is visible only when the ride has order details; the click listener is
        // set in both cases but acts only on a non-null order.
        view?.findViewById<Button>(R.id.deliveryOrderBtn)?.apply { if (order == null) gone() else visible() }
            ?.setOnClickListener { order?.let(::showOrder) }
    }

    private fun showOrder(order: Order) {
        val layout = layoutInflater.inflate(R.layout.delivery_popup, null)
        layout.findViewById<TextView>(R.id.e_client_identifier).text = order.idOrder
        layout.findViewById<TextView>(R.id.e_client_name).text = order.clientName
        layout.findViewById<TextView>(R.id.e_client_phone).text = order.phoneNumber
        layout.findViewById<TextView>(R.id.e_deliveryOrderDesc).text = order.description
        val dialog = AlertDialog.Builder(requireContext()).setView(layout).show()
        // The close button is wired up after show, which returns the dialog that the button
        // dismisses.
        layout.findViewById<View>(R.id.e_closePop).setOnClickListener { dialog.dismiss() }
    }

    override fun showPromotionInfo(hasPromotionalCode: Boolean, promotionalCodeMessage: String?, hasCompany: Boolean) {
        if (hasPromotionalCode) showPromotionalCode(promotionalCodeMessage)
        if (hasCompany) showClientCompanyWarning()
    }

    /**
     * With no rides the count becomes null and the text is cleared; with 2 rides it shows
     * delivery_multiple_rides formatted with 2.
     */
    override fun showMultipleRides(rides: JSONArray) =
        text(R.id.deliveryRides, rides.length().takeIf { it > 0 }?.let { getString(R.string.delivery_multiple_rides, it) })

    override fun showMultipleRidesError() = text(R.id.deliveryRides, null)

    override fun closeRideScreen() {
        getListener()?.onRideFinished()
    }

    override fun showRideFinished() = showMessage(R.string.ride_in_progress_ride_finished)

    override fun showPriceInfo(priceInfo: PresenterEvent.PriceInfo) {
        button(R.string.confirm)
        val money = NumberFormat.getCurrencyInstance()
        text(R.id.deliveryPrice, money.format(priceInfo.total))
        // A payment method of 0 adds no line; any other value is read as a string resource id.
        text(R.id.deliveryInfo, listOfNotNull(priceInfo.paymentMethod?.takeIf { it != 0 }?.let(::getString), priceInfo.productPrice).joinToString("\n"))
    }

    override fun showConfirmWaitingClient() {
        // Yes advances the ride through nextStep again, and no only re-enables the button; the
        // dialog cannot be cancelled any other way.
        AlertDialog.Builder(requireContext()).setMessage(R.string.msg_confirma_chegada_origem).setCancelable(false)
            .setPositiveButton(R.string.msg_confirma_chegada_origem_sim) { _, _ -> presenter.nextStep() }
            .setNegativeButton(R.string.msg_confirma_chegada_origem_nao) { _, _ -> hideLoading() }.show()
    }

    override fun showWaitingClient(isDelivery: Boolean) {
        button(R.string.bt_iniciar_corrida)
    }

    override fun showReturnToOrigin() = showMessage(R.string.delivery_return_to_origin)

    override fun showDestination(destination: LatLng?, address: String?, note: String?, isDelivery: Boolean, paymentMethod: Int) {
        // The label differs for deliveries and plain rides; the destination replaces the origin
        // both for navigation and for the listener.
        button(if (isDelivery) R.string.ride_in_progress_ride_delivered else R.string.activity_finalizar_corrida)
        this.destination = destination
        getListener()?.updateDestination(destination)
        text(R.id.deliveryAddress, address ?: getString(R.string.ride_in_progress_fragment_destination_not_filled))
        text(R.id.deliveryInfo, listOfNotNull(note, paymentMethod.takeIf { it != 0 }?.let(::getString)).joinToString("\n"))
    }

    override fun showDelivered(isDelivery: Boolean) {
        button(R.string.activity_finalizar_corrida)
    }

    /** The status goes to the real-time channel (ForegroundService), as on the ride screen. */
    override fun observeRideStatus(rideId: String?, statusId: String) {
        // Sent on the app-local broadcast manager with the action ACTION_STATUS_RIDE and the
        // extras rideId and status, so the receiver has to use these same names.
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("ACTION_STATUS_RIDE").putExtra("rideId", rideId).putExtra("status", statusId))
    }

    override fun showRideStarted(simpleButton: Boolean, isDelivery: Boolean) {
        button(if (isDelivery) R.string.ride_in_progress_ride_delivered else R.string.activity_finalizar_corrida)
        // Besides relabelling the button, starting the ride also calls the base fragment's
        // showConnectionErrorDialog.
        showConnectionErrorDialog()
    }
}
