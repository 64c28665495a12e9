/*
 * onViewCreated hands the ride given to newInstance, with its two flags, to the presenter and asks
 * for addresses. The view callbacks below fill text views by id. Every text goes through one
 * helper that hides its view when the text is null or empty, so missing data leaves no blank line.
 * The loading view hides once ride details arrive.
 */
package com.quaderio.ui.ridedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Order
import com.quaderio.data.ParseRide
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date

/**
 * One ride's details as text: addresses, client, values and status. A ride still in progress
 * offers to be recovered into the ride screen.
 */
class RideDetailFragment : Fragment(), RideDetailViewable {

    private val presenter = RideDetailPresenter(this)
    // ParseRide is not parcelable, so the ride stays in the instance; a recreated fragment shows nothing.
    private var ride: ParseRide? = null
    /**
     * Both flags are passed unchanged to presenter.init.
     */
    private var isOfflineRide = false
    private var isFromHistory = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ride_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.rideDetailRecover).setOnClickListener { presenter.recoveryRide() }
        // init runs before loadAddresses, and both run only when a ride was given. With no ride,
        // nothing is requested from the presenter here.
        ride?.let {
            presenter.init(it, isFromHistory, isOfflineRide)
            presenter.loadAddresses()
        }
    }

    private fun text(id: Int, value: CharSequence?) {
        view?.findViewById<TextView>(id)?.apply {
            text = value
            // If both delivery notes are null, for example, the joined text has no characters and
            // the view is hidden.
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun showInProgressRide() {
        view?.findViewById<View>(R.id.rideDetailRecover)?.visibility = View.VISIBLE
    }

    override fun showDeliveryAddresses(originComplement: String?, destinationNote: String?, hasOrder: Boolean) {
        text(R.id.rideDetailDelivery, listOfNotNull(originComplement, destinationNote).joinToString("\n"))
        // Order details are requested only for rides that have an order.
        if (hasOrder) presenter.getOrderDetail()
    }

    /** Rides are not cancelled from the history. */
    override fun showCancelButton() {}

    /**
     * The two points are not used here; only the address texts are shown.
     */
    override fun showRoute(originPoint: LatLng?, destinationPoint: LatLng?, originAddress: String?, destinationAddress: String?) {
        text(R.id.rideDetailOrigin, originAddress)
        text(R.id.rideDetailDestination, destinationAddress)
    }

    override fun showClientName(name: String?) = text(R.id.rideDetailClient, name)

    override fun showRideDetails(
        id: String, paymentValue: Double, rideStatus: ParseRide.Status, date: Date?, serviceName: String?, promoCode: Boolean,
        paymentMethod: Int?, distance: Double, duration: Double, rating: Float?, orderDetail: Order?, cashback: Double,
        discount: Double, estimatedPrice: String?
    ) {
        val currency = NumberFormat.getCurrencyInstance()
        // The arguments fill the info string's placeholders in order. A null or 0 payment method
        // leaves its slot blank, and any other value is read as a string resource id. A missing
        // rating shows "-". The estimated price adds a line only if it parses as a number: "18.5"
        // adds one, while non-numeric text adds none. Amounts use the default locale's currency
        // format.
        text(R.id.rideDetailInfo, getString(
            R.string.fragment_ride_detail_info, id, date?.let { DateFormat.getDateTimeInstance().format(it) } ?: "",
            serviceName ?: "", currency.format(paymentValue), paymentMethod?.takeIf { it != 0 }?.let { getString(it) } ?: "",
            distance, duration, rideStatus.toString(), rating?.toString() ?: "-", currency.format(discount), currency.format(cashback)
        ) + (estimatedPrice?.toDoubleOrNull()?.let { "\n" + getString(R.string.fragment_ride_detail_estimated, currency.format(it)) } ?: "")
                + (if (promoCode) "\n" + getString(R.string.fragment_ride_detail_promo_code) else ""))
        // Order details passed in with the ride are shown right away, without calling
        // getOrderDetail.
        orderDetail?.let { showOrderDetails(it) }
        hideLoading()
    }

    /**
     * Null order fields are skipped, and the rest go one per line.
     */
    override fun showOrderDetails(order: Order) =
        text(R.id.rideDetailOrder, listOfNotNull(order.idOrder, order.clientName, order.phoneNumber, order.description, order.productPrice).joinToString("\n"))

    override fun hideLoading() {
        view?.findViewById<View>(R.id.rideDetailLoading)?.visibility = View.GONE
    }

    /** The recovered ride now runs on the main screen. */
    override fun refreshView() {
        view?.findViewById<View>(R.id.rideDetailRecover)?.visibility = View.GONE
        // This toast uses requireContext, whereas showError skips its toast when the fragment has
        // no context.
        Toast.makeText(requireContext(), R.string.fragment_ride_detail_recovered, Toast.LENGTH_LONG).show()
    }

    override fun showError(message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * Values are set on the new instance's fields, not in fragment arguments.
         */
        @JvmStatic
        fun newInstance(ride: ParseRide, isOfflineRide: Boolean, isFromHistory: Boolean, isFromTodaySummary: Boolean) =
            RideDetailFragment().apply {
                this.ride = ride
                this.isOfflineRide = isOfflineRide
                this.isFromHistory = isFromHistory
            }
    }
}
