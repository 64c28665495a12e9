/*
 * Runs the taximeter screen. It renders whatever a TaximeterPresenter asks for through the
 * TaximeterViewable methods, and it sends taps, swipes, dialog confirmations and destination
 * searches back to that presenter. A ride goes from a start-options dialog, through an optional QR
 * code step, to the running screen, and ends with a payment summary whose OK finishes the ride. A
 * long action puts either the simple card button or the swipe button into a loading state tagged
 * "isLoading", and the success or failure methods clear it. The hosting activity must implement
 * InteractionListener, which the fragment uses to open search, center the map, start the working
 * service and close the screen.
 */
package com.quaderio.taximeter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppLocationManager
import com.quaderio.core.RideManager
import com.quaderio.core.base.BaseFragment
import com.quaderio.data.Place
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.InputSanitizer
import com.quaderio.utils.QrCodeUtils
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.gone
import com.quaderio.utils.invisible
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.runIfActivityAlive
import com.quaderio.utils.visible
import `in`.shadowfax.proswipebutton.ProSwipeButton
import org.json.JSONObject
import java.text.NumberFormat

/**
 * The fragment also receives search results through passValue, observes location from onResume
 * until onDetach, and listens for item selection on the service spinner of the start dialog.
 */
class TaximeterFragment : BaseFragment(), TaximeterViewable, SimpleSearchActivity.InteractionListener, AppLocationManager.LocationUpdateObserver, AdapterView.OnItemSelectedListener {

    /**
     * These are the callbacks the host must provide. onAttach casts the context to this type, so a
     * host that does not implement it fails with a ClassCastException at attach.
     */
    interface InteractionListener {
        fun startWorkingService()

        fun showCurrentLocation()

        fun onTaximeterFinished()

        fun openSearch(searchListener: SimpleSearchActivity.InteractionListener)
    }

    /**
     * This is null outside onAttach to onDetach, so every call goes through ?. and is skipped
     * while the fragment is detached.
     */
    private var listener: InteractionListener? = null
    /**
     * Holds the payment summary dialog, so showPaymentInfo can tell whether one is already up and
     * finishTaximeter can dismiss it.
     */
    private var finishRideDialog: AlertDialog? = null
    /**
     * Each dialog handle from here on is kept so its show method can skip building a second copy
     * while one is still showing.
     */
    private var qrCodeDialog: AlertDialog? = null
    private var qrCodeErrorDialog: AlertDialog? = null
    private var finishFailDialog: AlertDialog? = null
    private var destinationRequiredDialog: AlertDialog? = null
    private var percentOutBoundsDialog: AlertDialog? = null
    /**
     * Set the first time the destination-required dialog appears. It is saved in
     * onSaveInstanceState and read back in onViewStateRestored, so the dialog is not shown again
     * after recreation.
     */
    private var destinyRequireShown: Boolean = false
    /**
     * Blocks a second openSearch while a search has already been requested. onResume clears it
     * when the fragment comes back.
     */
    private var searchClicked: Boolean = false
    /**
     * Filled from resources in initViews and changed by onItemSelected, which adds or removes the
     * voucher entry. It must not be touched before initViews runs.
     */
    private lateinit var paymentMethodList: MutableList<String>
    /**
     * Holds the services of the current start dialog. onItemSelected indexes it by spinner
     * position, so it must be the same list the service spinner's adapter was built from.
     */
    private lateinit var services: List<String>
    /**
     * Layout of the start-ride dialog from the latest showOptionsToStartTaximeter call.
     * onStartRideConfirmed, onItemSelected and refreshPaymentSpinner read it later.
     */
    private lateinit var layoutDialog: View
    /**
     * Number of priced destination searches still allowed. setPlaceInfo spends one for each
     * non-empty price: going from 2 to 1 shows the one-more toast, going from 1 to 0 shows
     * nothing, and after that startSearch only shows the limit toast.
     */
    private var searchLimit = 2


    /**
     * Built with this fragment as its view, so presenter calls land in the override methods below.
     */
    private val presenter = TaximeterPresenter(this)

    /**
     * Registered in onResume and removed in onDestroy, so a QR confirmation broadcast still
     * reaches the presenter while the fragment is paused.
     */
    private val qrConfirmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a rideId extra are ignored, and the ride id is handed to the
            // presenter unchanged.
            if (intent.action == QR_CODE_CONFIRM && intent.hasExtra("rideId")) {
                val rideId = intent.getStringExtra("rideId")!!
                presenter.startQrCodeRide(rideId)
            }
        }
    }

    /**
     * Opens search through the host only when the limit is not spent. searchClicked keeps a double
     * tap from opening it twice.
     */
    private fun startSearch() {
        if (!searchClicked) {
            if (searchLimit > 0) {
                searchClicked = true
                listener?.openSearch(this)
            } else {
                showToast(R.string.fragment_taximeter_search_limit)
            }
        }
    }

    /**
     * Puts the card button into loading: it is disabled, tagged "isLoading" so the
     * hideLoadingButton methods will restore it, its label is hidden and the animation shown. It
     * then calls changeState with false, where the QR button passes true.
     */
    private fun onLoadingCardClick(view: View) {
        this.view?.findViewById<CardView>(R.id.simpleButton)?.apply {
            isEnabled = false
            tag = "isLoading"
        }
        this.view?.findViewById<TextView>(R.id.simpleButtonText)?.apply { gone() }
        this.view?.findViewById<LottieAnimationView>(R.id.simpleButtonLoading)?.visible()
        presenter.changeState(false)
    }

    /**
     * Swipe version of onLoadingCardClick. Only the tag is set here, and the hideLoadingButton
     * methods read it to decide whether to show a result icon.
     */
    private fun onSwipeConfirmed() {
        view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag = "isLoading"
        presenter.changeState(false)
    }

    /**
     * Runs from the OK listener that showManualPriceForm attaches after show. The error is cleared
     * only after a valid number, and the price reaches the presenter before the dialog closes.
     */
    private fun onManualPriceConfirmed(input: TextInputEditText, inputContainer: TextInputLayout, dialog: AlertDialog, view: View) {
        // Blank or unreadable input shows the error and returns, and the dialog stays open.
        val price = input.text.toString().toDoubleOrNull()
        if (price == null) {
            inputContainer.error = getString(R.string.fragment_taximeter_manual_price_error_message)
            return
        }
        inputContainer.isErrorEnabled = false
        presenter.setManualPrice(price)
        dialog.dismiss()
    }

    /**
     * Reads the current selections of the start dialog. A missing spinner falls back to position
     * 0. Kotlin's toString on a null receiver returns the text "null", so a missing field is sent
     * as that string instead of failing.
     */
    private fun onStartRideConfirmed(isQrCodeRide: Boolean, dialog: DialogInterface, which: Int) {
        // Delivery is judged from the selected service label, the same check onItemSelected uses
        // to show the company field.
        val isDeliverySelected = presenter.verifyServiceIsDelivery(layoutDialog.findViewById<Spinner>(R.id.serviceSpinner)?.selectedItem.toString())
        val paymentPosition = layoutDialog.findViewById<Spinner>(R.id.paymentMethodSpinner)?.selectedItemPosition ?: 0
        val servicePosition = layoutDialog.findViewById<Spinner>(R.id.serviceSpinner)?.selectedItemPosition ?: 0

        // Client details are collected even when forceClientInfo left the section hidden, so
        // hidden fields are sent with whatever text they hold.
        val clientInfo = JSONObject()
                .put("name", layoutDialog.findViewById<EditText>(R.id.clientName)?.text.toString())
                .put("phoneNumber", layoutDialog.findViewById<EditText>(R.id.clientPhoneNumber)?.text.toString())
                .put("cpf", layoutDialog.findViewById<EditText>(R.id.clientCpf)?.text.toString())
                .put("company", layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyName).text.toString())

        presenter.startTaximeter(paymentPosition, servicePosition, clientInfo, isQrCodeRide, isDeliverySelected)
    }

    /**
     * OK button of the payment summary. This listener replaced the default auto-dismiss, so the
     * dialog stays up until finishTaximeter dismisses it.
     */
    private fun onPaymentConfirmed(view: View) {
        presenter.finishRide()
    }

    /**
     * Continue button of the QR dialog. The builder's positive button also dismisses the dialog on
     * its own.
     */
    private fun onQrCodeConfirmed(simpleButton: Boolean, dialog: DialogInterface, which: Int) {
        showRideStartedScreen(simpleButton)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Rebuilds the payment adapter from paymentMethodList after onItemSelected removes the voucher
     * entry.
     */
    private fun refreshPaymentSpinner() {
        layoutDialog.findViewById<Spinner>(R.id.paymentMethodSpinner)?.gone()
        layoutDialog.findViewById<Spinner>(R.id.paymentMethodSpinner)?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, paymentMethodList)
        layoutDialog.findViewById<Spinner>(R.id.paymentMethodSpinner)?.visible()
    }

    /**
     * Must run before any start dialog is built, because paymentMethodList is first assigned here.
     * onViewCreated calls it after presenter.init.
     */
    private fun initViews() {
        Log.d(TAG, "initViews: ")
        paymentMethodList = resources.getStringArray(R.array.taximeter_payment_method).toMutableList()
        requireView().findViewById<CardView>(R.id.btnEmergency).setOnClickListener(this::dialEmergencyNumber)
        requireView().findViewById<RelativeLayout>(R.id.btnNavigation).setOnClickListener(this::onNavigationClick)
        requireView().findViewById<FloatingActionButton>(R.id.btnCurrentLocation).setOnClickListener(this::onCurrentLocationClick)
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(this::onCloseClick)
        requireView().findViewById<CardView>(R.id.searchDestinationButton).setOnClickListener(this::onSearchClick)
        requireView().findViewById<FloatingActionButton>(R.id.btnQrCode).setOnClickListener(this::onQrCodeClick)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is used here.
     */
    private fun dialEmergencyNumber(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:190")
        startActivity(intent)
    }

    private fun onNavigationClick(view: View) {
        presenter.loadNavigation()
    }

    private fun onCurrentLocationClick(view: View) {
        listener?.showCurrentLocation()
    }

    private fun onCloseClick(view: View) {
        listener?.onTaximeterFinished()
    }

    private fun onSearchClick(view: View) {
        startSearch()
    }

    /**
     * Passes true to changeState, where the card and swipe buttons pass false.
     */
    private fun onQrCodeClick(view: View) {
        presenter.changeState(true)
    }

    /**
     * Closes the QR dialog if it is still open, then switches to the running-ride screen the same
     * way the dialog's continue button does.
     */
    override fun startQrCodeRide(simpleButton: Boolean) {
        qrCodeDialog?.dismiss()
        showRideStartedScreen(simpleButton)
    }

    /**
     * Switches the screen to the running state. Both buttons now read finish ride, navigation is
     * offered, the close control is removed, and the QR button is made invisible so it keeps its
     * layout space. The loading button is cleared as a success before the host starts its working
     * service.
     */
    override fun showRideStartedScreen(simpleButton: Boolean) {
        view?.findViewById<TextView>(R.id.taximeterTitle)?.text = getString(R.string.fragment_taximeter_title)
        view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.setText(getString(R.string.fragment_taximeter_finish_ride))
        view?.findViewById<TextView>(R.id.simpleButtonText)?.text = getString(R.string.fragment_taximeter_finish_ride)
        view?.findViewById<RelativeLayout>(R.id.btnNavigation)?.visible()
        view?.findViewById<ImageView>(R.id.btnClose)?.gone()
        view?.findViewById<FloatingActionButton>(R.id.btnQrCode)?.invisible()
        hideLoadingButtonSuccess(simpleButton)
        listener?.startWorkingService()
    }

    /**
     * The guard returns when a summary is already showing, or when no dialog exists and the
     * fragment is not added or not visible. A dialog that exists but was dismissed is rebuilt in
     * every case. Example: added, visible and no dialog leads to a build; a dialog that is showing
     * leads to a return.
     */
    override fun showPaymentInfo(ridePaymentInfo: RideManager.RidePaymentInfo) {
        if (!isAdded || !isVisible || finishRideDialog != null) {
            if (finishRideDialog?.isShowing != false) {
                return
            }
        }

        val view = layoutInflater.inflate(R.layout.dialog_finish_ride_taximeter, null)
        // Amounts use the currency format of the device locale; in a US locale 12.5 becomes
        // "$12.50". The total is written to two text views.
        view.findViewById<TextView>(R.id.baseValueText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.baseValue)
        view.findViewById<TextView>(R.id.distanceValueText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.distanceValue)
        view.findViewById<TextView>(R.id.timeValueText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.timeValue)
        view.findViewById<TextView>(R.id.totalValueText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.totalValue)
        view.findViewById<TextView>(R.id.totalValueSummaryText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.totalValue)
        // The additional line appears only for a positive amount. A zero or negative amount leaves
        // that layout at its inflated visibility.
        if (ridePaymentInfo.additionalValue > 0) {
            view.findViewById<TextView>(R.id.additionalValueText)?.text = NumberFormat.getCurrencyInstance().format(ridePaymentInfo.additionalValue)
            view.findViewById<LinearLayout>(R.id.additionalValueLayout)?.visible()
        }
        finishRideDialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create()
        finishRideDialog?.show()
        // The button exists only after show, so the click listener is attached afterwards. Setting
        // it replaces the AlertDialog auto-dismiss.
        finishRideDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(this::onPaymentConfirmed)
        finishRideDialog?.show()
    }

    /**
     * Shows at most one error dialog at a time, and nothing when the context is gone or its
     * activity is no longer alive.
     */
    override fun showQrCodeRideError() {
        val context = context ?: return
        if (context.isActivityAlive() && (qrCodeErrorDialog == null || qrCodeErrorDialog?.isShowing == false)) {
            qrCodeErrorDialog = AlertDialog.Builder(context)
                    .setMessage(R.string.fragment_taximeter_qr_code_dialog_error_message)
                    .setPositiveButton(R.string.ok, this::dismissDialog)
                    .create()
            qrCodeErrorDialog?.show()
        }
    }

    /**
     * The bitmap encodes the ride id, which is also printed as text beside it. The request is
     * skipped while a previous QR dialog is still showing, so a repeated request keeps the first
     * code on screen.
     */
    override fun showQrCodeDialog(rideId: String, simpleButton: Boolean) {
        val context = context ?: return
        if (context.isActivityAlive() && (qrCodeDialog == null || qrCodeDialog?.isShowing == false)) {
            val qrBitmap = QrCodeUtils.QrCodeGenerator.generateQrCode(rideId)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.taximeter_qr_code_dialog, null)
            dialogView.findViewById<TextView>(R.id.qrCodeRideId).text = rideId
            dialogView.findViewById<AppCompatImageView>(R.id.qrCodeImage).setImageBitmap(qrBitmap)
            qrCodeDialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(R.string.fragment_taximeter_qr_code_dialog_title)
                    .setPositiveButton(getString(R.string.fragment_taximeter_qr_code_dialog_continue_confirmation)) { dialog, which -> this.onQrCodeConfirmed(simpleButton, dialog, which) }
                    .create()
            qrCodeDialog?.show()
        }
    }

    /**
     * Three gates apply: no such dialog is showing, it was never shown in this saved state, and
     * the activity is alive. The flag is set before show, so a fragment rebuilt with restored
     * state never shows it twice.
     */
    override fun showDestinationRequiredDialog() {
        if (destinationRequiredDialog == null || destinationRequiredDialog?.isShowing == false) {
            if (!destinyRequireShown) {
                val context = context ?: return
                if (context.isActivityAlive()) {
                    destinyRequireShown = true
                    destinationRequiredDialog = AlertDialog.Builder(context)
                            .setTitle(R.string.fragment_taximeter_destination_required_title)
                            .setMessage(R.string.fragment_taximeter_destination_required_message)
                            .setPositiveButton(getString(R.string.ok), null)
                            .setCancelable(false)
                            .show()
                }
            }
        }
    }

    /**
     * On the failure path the toast comes first, and then the pressed button leaves its loading
     * state.
     */
    override fun showErrorMessage(messageCode: Int, simpleButton: Boolean) {
        showToast(messageCode)
        hideLoadingButtonFailure(simpleButton)
    }

    override fun showLoadNavigationError() {
        showToast(R.string.fragment_ride_request_load_ride_error)
    }

    /**
     * The button is reset first so the driver can try again. The OK of the dialog only dismisses
     * it.
     */
    override fun showDialogPercentOutBounds(simpleButton: Boolean) {
        hideLoadingButtonFailure(simpleButton)
        context?.runIfActivityAlive {
            if (percentOutBoundsDialog?.isShowing == true) return@runIfActivityAlive
            percentOutBoundsDialog = AlertDialog.Builder(it)
                    .setTitle(R.string.fragment_taximeter_percent_out_of_bounds_title)
                    .setMessage(R.string.fragment_taximeter_percent_out_of_bounds)
                    .setPositiveButton(getString(R.string.ok)) { _, _ -> percentOutBoundsDialog?.dismiss() }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Receives the result of a destination lookup. A non-empty price spends one search and shows
     * the estimate, while an empty one shows the waiting text without spending a search. In both
     * cases the progress bar fades out and the address becomes the title.
     */
    override fun setPlaceInfo(address: String, price: String) {
        if (price.isNotEmpty()) {
            searchLimit--
            if (searchLimit > 0) {
                showToast(R.string.fragment_taximeter_search_one_more)
            }
            view?.findViewById<TextView>(R.id.estimatedPrice)?.text = getString(R.string.fragment_taximeter_estimated, price)
        } else {
            view?.findViewById<TextView>(R.id.estimatedPrice)?.text = getString(R.string.fragment_taximeter_estimated, getString(R.string.fragment_taximeter_waiting))
        }
        view?.findViewById<ProgressBar>(R.id.searchProgress)?.fadeOut()
        view?.findViewById<TextView>(R.id.estimatedPrice)?.fadeIn()
        view?.findViewById<TextView>(R.id.taximeterTitle)?.text = address
    }

    /**
     * Makes the search button available. The title and estimate change only for a non-empty
     * address, so an empty address keeps the current texts.
     */
    override fun showDestination(address: String, price: String) {
        Log.d(TAG, "showDestinyOption:")
        view?.findViewById<CardView>(R.id.searchDestinationButton)?.visible()
        if (address.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.taximeterTitle)?.text = address
            view?.findViewById<TextView>(R.id.estimatedPrice)?.text = getString(R.string.fragment_taximeter_estimated, price)
        }
    }

    /**
     * Receives the search result. The estimate is swapped for a progress bar, and setPlaceInfo or
     * showLoadDestinyError fade it back.
     */
    override fun passValue(place: Place) {
        Log.d(TAG, "passValue:")
        view?.findViewById<TextView>(R.id.estimatedPrice)?.fadeOut()
        view?.findViewById<ProgressBar>(R.id.searchProgress)?.fadeIn()
        presenter.setAddress(place)
    }

    /**
     * The watcher updates the total text as the price is typed. OK is rewired after show so that
     * invalid input keeps the dialog open.
     */
    override fun showManualPriceForm() {
        val alertDialogView = layoutInflater.inflate(R.layout.dialog_manual_price, null, false)
        val txtPriceField = alertDialogView.findViewById<TextView>(R.id.totalPrice)
        val textInputPrice = alertDialogView.findViewById<TextInputEditText>(R.id.txtInputPrice)
        val textLayoutPrice = alertDialogView.findViewById<TextInputLayout>(R.id.txtLayoutPrice)
        textInputPrice.addTextChangedListener(TotalPriceWatcher(txtPriceField, textLayoutPrice))
        val dialog = AlertDialog.Builder(requireContext()).setView(alertDialogView).setPositiveButton(R.string.ok, null).setCancelable(false).show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { view -> onManualPriceConfirmed(textInputPrice, textLayoutPrice, dialog, view) }
    }

    /**
     * Returns early while a previous failure dialog is up, but only after the button is reset, so
     * repeated failures never leave a button loading.
     */
    override fun showDialogConnectionError(simpleButton: Boolean) {
        hideLoadingButtonFailure(simpleButton)
        if (finishFailDialog != null && finishFailDialog?.isShowing == true) return
        val context = context ?: return
        if (context.isActivityAlive()) {
            finishFailDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.fragment_taximeter_finish_fail_title)
                    .setMessage(R.string.fragment_taximeter_finish_fail_message)
                    .setPositiveButton(getString(R.string.ok), null)
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Undoes the fade started in passValue. An error does not spend from searchLimit.
     */
    override fun showLoadDestinyError() {
        view?.findViewById<ProgressBar>(R.id.searchProgress)?.fadeOut()
        view?.findViewById<TextView>(R.id.estimatedPrice)?.fadeIn()
        showToast(R.string.fragment_taximeter_load_destiny_error_message)
    }

    /**
     * Example: a destiny of (-23.5, -46.6) gives "geo:0,0?q=-23.5,-46.6", which is a map search at
     * that point. When a package is given, the intent goes only to that app. If no app can handle
     * it, startActivity throws and the toast is shown instead.
     */
    override fun openNavigation(destiny: LatLng, gpsAppPackage: String?) {
        val uri: String
        try {
            uri = "geo:0,0?q=" + destiny.latitude + "," + destiny.longitude
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (gpsAppPackage != null) {
                mapIntent.setPackage(gpsAppPackage)
            }
            startActivity(mapIntent)
        } catch (e: Exception) {
            showToast(R.string.ride_in_progress_no_maps_available)
            e.printStackTrace()
        }

    }

    /**
     * simpleButton picks the tap card instead of the swipe control. The same flag comes back to
     * the hide and error methods, so they reset the matching button.
     */
    override fun showAcceptButton(simpleButton: Boolean) {
        if (simpleButton) {
            view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.gone()
            view?.findViewById<CardView>(R.id.simpleButton)?.visible()
            view?.findViewById<CardView>(R.id.simpleButton)?.setOnClickListener(this::onLoadingCardClick)
        } else {
            view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.setSwipeDistance(0.3f)
            view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.setOnSwipeListener({ this.onSwipeConfirmed() })
        }
    }

    /**
     * Builds the start dialog fresh on each call and keeps its layout in layoutDialog for later
     * reads. The company field suggests names after one typed character. With forceClientInfo the
     * client section is shown and the CPF and phone inputs get mask watchers.
     */
    override fun showOptionsToStartTaximeter(driverServices: List<String>, forceClientInfo: Boolean, isQrCodeRide: Boolean, companiesNames: List<String>) {
        layoutDialog = layoutInflater.inflate(R.layout.dialog_start_ride_taximeter, null)
        services = driverServices
        layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyName).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, companiesNames))
        layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyName).threshold = 1
        layoutDialog.findViewById<Spinner>(R.id.paymentMethodSpinner)?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, paymentMethodList)
        layoutDialog.findViewById<Spinner>(R.id.serviceSpinner)?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, services)
        // Picking a service runs onItemSelected, which adds or removes the voucher payment and the
        // company field.
        layoutDialog.findViewById<Spinner>(R.id.serviceSpinner)?.onItemSelectedListener = this
        if (forceClientInfo) {
            layoutDialog.findViewById<LinearLayout>(R.id.clientInfoLayout)?.visible()
            layoutDialog.findViewById<EditText>(R.id.clientCpf)?.addTextChangedListener(InputSanitizer.createMaskWatcher("###.###.###-##", layoutDialog.findViewById(R.id.clientCpf)))
            layoutDialog.findViewById<EditText>(R.id.clientPhoneNumber)?.addTextChangedListener(InputSanitizer.createMaskWatcher("(##)#####-####", layoutDialog.findViewById(R.id.clientPhoneNumber)))
        }
        // The dialog cannot be cancelled, so it closes only through OK, which starts the ride with
        // the current selections.
        AlertDialog.Builder(requireContext()).setView(layoutDialog)
                .setPositiveButton(R.string.ok) { dialog, which -> onStartRideConfirmed(isQrCodeRide, dialog, which) }
                .create().apply {
                    setCancelable(false)
                    show()
                }
    }

    /**
     * Closes the payment summary if one exists, then asks the host to close the screen.
     */
    override fun finishTaximeter() {
        finishRideDialog?.dismiss()
        listener?.onTaximeterFinished()
    }

    /**
     * Restores whichever button was loading: the card gets its label back and is re-enabled, and
     * the swipe shows a failure icon. A button not tagged "isLoading" is left as it is, and both
     * tags are cleared in every case.
     */
    private fun hideLoadingButtonFailure(simpleButton: Boolean) {
        Log.d(TAG, "hideLoadingButton: ${view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag}")
        if (simpleButton) {
            if (view?.findViewById<CardView>(R.id.simpleButton)?.tag == "isLoading") {
                view?.findViewById<LottieAnimationView>(R.id.simpleButtonLoading)?.gone()
                view?.findViewById<TextView>(R.id.simpleButtonText)?.visible()
                view?.findViewById<CardView>(R.id.simpleButton)?.isEnabled = true
            }
        } else if (view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag == "isLoading") {
            view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.showResultIcon(false, true)
        }
        view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag = null
        view?.findViewById<CardView>(R.id.simpleButton)?.tag = null
    }

    /**
     * Works like hideLoadingButtonFailure, except that the swipe shows the success icon.
     */
    private fun hideLoadingButtonSuccess(simpleButton: Boolean) {
        Log.d(TAG, "hideLoadingButton: ${view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag}")
        if (simpleButton) {
            if (view?.findViewById<CardView>(R.id.simpleButton)?.tag == "isLoading") {
                view?.findViewById<LottieAnimationView>(R.id.simpleButtonLoading)?.gone()
                view?.findViewById<TextView>(R.id.simpleButtonText)?.visible()
                view?.findViewById<CardView>(R.id.simpleButton)?.isEnabled = true
            }
        } else if (view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag == "isLoading") {
            view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.showResultIcon(true, true)
        }
        view?.findViewById<ProSwipeButton>(R.id.swipeButton)?.tag = null
        view?.findViewById<CardView>(R.id.simpleButton)?.tag = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as InteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_taximeter, container, false)

    /**
     * Stops QR broadcast delivery and closes the out-of-bounds dialog if one is open.
     */
    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(qrConfirmReceiver)
        }
        super.onDestroy()
        percentOutBoundsDialog?.dismiss()
    }

    /**
     * Matches the addObserver call in onResume. listener is cleared last, so callbacks after
     * detach do nothing.
     */
    override fun onDetach() {
        AppLocationManager.removeObserver(this)
        super.onDetach()
        listener = null
    }

    /**
     * The index into services matches the spinner because both come from the same list. For a
     * delivery service the voucher name is appended and the company field shown. For any other
     * service the voucher is removed, the field hidden and the adapter rebuilt. Nothing changes
     * when a non-delivery service is picked and no voucher is present.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (presenter.verifyServiceIsDelivery(services[position])) {
            // The contains check keeps a repeated delivery selection from adding a second voucher.
            if (!paymentMethodList.contains(getString(R.string.fragment_taximeter_voucher_name))) paymentMethodList.add(getString(R.string.fragment_taximeter_voucher_name))
            layoutDialog.findViewById<TextView>(R.id.companyNameLabel)?.visible()
            layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyName)?.visible()
        } else {
            if (paymentMethodList.contains(getString(R.string.fragment_taximeter_voucher_name))) {
                paymentMethodList.removeAt(paymentMethodList.indexOf(getString(R.string.fragment_taximeter_voucher_name)))
                layoutDialog.findViewById<TextView>(R.id.companyNameLabel)?.gone()
                layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyName)?.gone()
                refreshPaymentSpinner()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Runs each time the screen returns: it allows search again, registers for location updates
     * again and asks the presenter to reload ride info.
     */
    override fun onResume() {
        super.onResume()
        searchClicked = false
        AppLocationManager.addObserver(this)
        presenter.initRideInfo()
        context?.let {
            // Dropped first so the receiver stays registered once across resumes.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(qrConfirmReceiver)
            LocalBroadcastManager
                    .getInstance(it)
                    .registerReceiver(qrConfirmReceiver, IntentFilter().apply {
                        addAction(QR_CODE_CONFIRM)
                    })
        }
    }

    /**
     * Saved under the same key that onViewStateRestored reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("destinyRequireShow", this.destinyRequireShown)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
        initViews()
    }

    /**
     * No bundle means a first creation, so the flag starts as false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        this.destinyRequireShown = savedInstanceState?.getBoolean("destinyRequireShow", false) ?: false
    }

    companion object {

        const val TAG = "TaximeterFragment"
        /**
         * The QR confirmation broadcast must use this action and must carry a rideId string extra.
         */
        const val QR_CODE_CONFIRM = "QR_CODE_CONFIRM"


        @JvmStatic
        fun newInstance() = TaximeterFragment()
    }

    /**
     * Uses requireView, so it must be called only while the view exists; otherwise it throws
     * IllegalStateException.
     */
    override fun showQrCodeButton() {
        Log.d(TAG, "showQrCodeButton: ")
        val btnQrCode = requireView().findViewById<FloatingActionButton>(R.id.btnQrCode)
        btnQrCode.visible()
    }

    /**
     * Location updates are received here but not used.
     */
    override fun onLocationChanged(locationInfo: AppLocationManager.LocationInfo) {

    }

    override fun onMockLocationDetected() {

    }
}
