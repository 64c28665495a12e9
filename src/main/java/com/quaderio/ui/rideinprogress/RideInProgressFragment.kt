/*
 * Shows the driver's ride-in-progress screen and passes the driver's actions to a
 * RideInProgressPresenter. The presenter answers through the RideInProgressViewable callbacks,
 * which update views, open dialogs and run the countdown. The presenter is created in onAttach,
 * before onViewCreated wires the views and asks for ride info. onResume then adds the location
 * observer and asks the presenter to check the ride state. A tag of "isLoading" on the main action
 * button links a pending nextStep call to the later success or failure callback that reverts it.
 * Dialog fields let each dialog be skipped while one of its kind is already showing.
 */
package com.quaderio.ui.rideinprogress

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.core.AppLocationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.gone
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.millisecondsLaterDo
import com.quaderio.utils.runIfActivityAlive
import com.quaderio.utils.visible
import com.quaderio.utils.zoomImageFromThumb
import com.quaderio.utils.LottieDialog
import com.quaderio.utils.PinCodeView
import com.quaderio.utils.SpotlightManager
import com.quaderio.data.Place
import com.quaderio.data.Waypoint
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.mobapps.driver.rubbex.R
import `in`.shadowfax.proswipebutton.ProSwipeButton
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Also acts as the SimpleSearchActivity listener, so the destination search screen hands the
 * chosen Place back through passValue.
 */
class RideInProgressFragment : RideInProgressBaseFragment(), RideInProgressViewable, SimpleSearchActivity.InteractionListener {

    companion object {

        /**
         * Besides logging, this value is passed to SpotlightManager.showSpotlight as its key.
         */
        const val TAG = "RideInProgressFragment"
        /**
         * The same string is added to the receiver's IntentFilter and compared in onReceive, so
         * both must stay equal.
         */
        const val ACTION_NEW_MESSAGE_CHAT = "ACTION_NEW_MESSAGE_CHAT"

        @JvmStatic
        fun newInstance() = RideInProgressFragment()

    }

    /**
     * Assigned in onAttach; any callback reached before attach would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RideInProgressPresenter
    /**
     * Assigned only when showSpotLight runs.
     */
    private lateinit var spotLightManager: SpotlightManager
    /**
     * openSearch refuses to open the search screen and shows the limit message once this is zero
     * or less.
     */
    private var searchLimit = 2
    /**
     * Set when the search screen is opened and cleared in onResume, so repeated taps open the
     * search only once until the fragment resumes.
     */
    private var searchClicked: Boolean = false
    private var alertDialog: AlertDialog? = null
    /**
     * Shared by the toll price dialog and the suggested-message dialog, so while either one is
     * showing, showTollAlert opens nothing.
     */
    private var tollDialog: AlertDialog? = null
    private var pinCodeDialog: AlertDialog? = null
    private var confirmWaitingClientDialog: AlertDialog? = null
    /**
     * Tracked apart from onDestroy's dismiss list; closeBoardingFeeDialog dismisses it and resets
     * it to null.
     */
    private var boardingFeeDialog: AlertDialog? = null
    private var newMessageDialog: AlertDialog? = null
    /**
     * Started by showBoardingCount and cancelled when the ride starts or the fragment is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Goes false when the ride is cancelled. With no dialog left, showBoardingTimeLimit then
     * returns without showing one.
     */
    private var showBoardingFeeDialog = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ride_in_progress, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement RideInProgressBaseFragment.Listener, otherwise this
        // cast throws ClassCastException.
        super.setListener((context as RideInProgressBaseFragment.Listener))
        // A new presenter is built on every attach, backed by the app's Room database.
        presenter = RideInProgressPresenter(this, AppRoomDatabase.get(context))
        super.attachPresenter(presenter)
        // Capability changes reach the presenter from attach until onDestroy unregisters it.
        CapabilityManager.registerObserver(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
    }


    override fun onDestroy() {
        // Drops the receiver that showLoadingSuccessIfNecessary registers, so no broadcast reaches
        // a destroyed fragment.
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadcastReceiver)
        }
        // Stops onTick and onFinish from touching views or opening the boarding dialog after
        // destruction.
        countDownTimer?.cancel()
        CapabilityManager.unregisterObserver(presenter)
        AppLocationManager.removeObserver(presenter)
        alertDialog?.dismiss()
        tollDialog?.dismiss()
        confirmWaitingClientDialog?.dismiss()
        pinCodeDialog?.dismiss()
        newMessageDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Lets the search open again after coming back from the search screen.
        searchClicked = false

        // Added on every resume and removed only in onDestroy.
        AppLocationManager.addObserver(presenter)

        // Asks the presenter to check the ride state again, since it may have changed while the
        // screen was in the background.
        presenter.checkState()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the listener so the calls to getListener() made on every path return null once
        // the fragment is detached.
        super.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        // Listeners and base views are set up before the presenter is asked for the ride info that
        // fills them.
        initViews()
        presenter.initRideInfo()
    }

    private fun openSearch() {
        // A second tap while the search is already opening does nothing and shows no message.
        if (!searchClicked) {
            if (searchLimit > 0) {
                searchClicked = true
                super.getListener()?.openSimpleSearch(this)
            } else {
                showMessage(R.string.ride_in_progress_search_limit)
            }
        }
    }


    /**
     * Handles two local broadcasts. A new chat message makes the presenter fetch the latest text,
     * passing a default line to show. A ride cancellation closes the boarding fee dialog. Both
     * branches act only while the hosting activity is alive.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "broadcastReceiver: action=${intent.action}")
            if (intent.action == ACTION_NEW_MESSAGE_CHAT && context.isActivityAlive()) {
                presenter.getLastMessageToDialog(getString(R.string.activity_main_new_message_on_chat))
            }
            // This action is matched as a literal string. It must stay equal to the one added to
            // the IntentFilter in showLoadingSuccessIfNecessary.
            if (intent.action == "ACTION_RIDE_CANCELED" && context.isActivityAlive()) {
                closeBoardingFeeDialog()
            }
        }
    }

    /**
     * Switches the screen from pickup to drop-off. It hides the boarding countdown, sets the
     * finish label, shows the payment method string resource and fills the destination. The
     * listener is told the new destination, which may be null.
     */
    override fun showRideStartedScreen(destination: LatLng?, destinationAddress: String?, destinationComplement: String, isDelivery: Boolean, paymentMethod: Int) {
        Log.d(TAG, "showRideStartedScreen: ")
        view?.run {
            findViewById<MaterialCardView>(R.id.fragment_ride_in_progress_boarding_count)?.gone()
            // The boarding wait ends when the ride starts, so the timer is stopped before it can
            // open the time-limit dialog.
            countDownTimer?.cancel()

            findViewById<View>(R.id.contactButtonsContainer).fadeIn()
            showLoadingSuccessIfNecessary()
            setFinishLabelFlowBtn(isDelivery)

            findViewById<TextView>(R.id.textAddonsStatus1)?.apply {
                text = getString(paymentMethod)
                visible()
            }
            findViewById<AppCompatImageView>(R.id.icon_status_addons1)?.visible()
            findViewById<TextView>(R.id.drop_off_address_compl)?.text = destinationComplement
            findViewById<View>(R.id.referenceTextView).gone()

            // With no destination yet, the card opens the destination search instead, within the
            // limits that openSearch enforces.
            if (destination == null) {
                findViewById<TextView>(R.id.destination_address)?.text = getString(R.string.ride_in_progress_fragment_destination_not_filled)
                findViewById<CardView>(R.id.search_destination_layout)?.apply {

                    visible()

                    setOnClickListener { openSearch() }
                }
            } else {
                findViewById<TextView>(R.id.destination_address)?.text = destinationAddress
            }

            findViewById<TextView>(R.id.drop_off_label)?.text = getString(R.string.fragment_ride_in_progress_drop_off_address_label)

            findViewById<TextView>(R.id.addressNumberTextView)?.gone()

            // The map button navigates to the captured destination. A null destination makes
            // openNavigation fall back to the device's last known location.
            findViewById<RelativeLayout>(R.id.btnOpenMap)?.setOnClickListener {
                presenter.loadNavigation(destination)
            }
            // Runs even when destination is null, passing that null to the listener.
            super.getListener()?.updateDestination(destination)
        }
    }

    /**
     * Restores the finish label and reverts the loading state of whichever button variant the
     * driver used, then shows the shared connection-error dialog.
     */
    override fun showDialogConnectionError(simpleButton: Boolean, isDelivery: Boolean) {
        setFinishLabelFlowBtn(isDelivery)
        hideLoadingButtonFailure(simpleButton)
        super.showConnectionErrorDialog()
    }

    override fun showBoardingTimeLimit() {
        Log.d(TAG, "showBoardingTimeLimit:")
        // A new dialog is built in only two cases. Either the flag is true and no dialog exists
        // yet, or a dialog exists but is no longer showing. It returns early when a dialog is
        // showing, or when the flag is false and no dialog exists, which is the state
        // closeBoardingFeeDialog leaves.
        if (!showBoardingFeeDialog || boardingFeeDialog != null) {
            if (boardingFeeDialog?.isShowing != false) return
        }
        context?.let { ctx ->
            ctx.runIfActivityAlive {
                // The dialog cannot be cancelled by back press or outside taps. Its OK button has
                // no handler and only dismisses it.
                boardingFeeDialog = AlertDialog.Builder(it)
                        .setTitle(R.string.fragment_ride_in_progress_boarding_time_overflow_title)
                        .setMessage(R.string.fragment_ride_in_progress_boarding_time_overflow_message)
                        .setPositiveButton(getString(R.string.ok), null)
                        .setCancelable(false).show()
            }
        }
    }

    override fun finishRide() {
        Log.d(TAG, "finishRide: ")
        // Reverts the action button first. After a 500 ms delay the listener is told the ride
        // finished.
        showLoadingSuccessIfNecessary()
        millisecondsLaterDo(500L) {
            super.getListener()?.onRideFinished()
        }
    }

    /**
     * Fills the fare breakdown, then, after 600 ms, replaces the action buttons with the breakdown
     * card and slides it up 100 pixels over 500 ms. Optional rows appear only when their value is
     * present, or above zero for boarding fee and tip, or non-zero for club paid.
     */
    override fun showPaymentInfo(paymentInfo: RideInProgressBaseFragment.PaymentInfo) {
        // Returns when the fragment is not attached, since the getString calls below need a host.
        if (!isAdded) {
            return
        }
        Log.d(TAG, "showPaymentInfo:")
        view?.run {
            findViewById<View>(R.id.rideCompletedMessage)?.gone()
            findViewById<View>(R.id.rateClientFormContainer)?.gone()
            findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setText(getString(R.string.confirm))
            findViewById<TextView>(R.id.rideInProgressBtText)?.text = getString(R.string.confirm)

            // Uses the device locale's currency, so 12.5 shows as "$12.50" under a US locale.
            val formatter = NumberFormat.getCurrencyInstance()

            if (paymentInfo.durationPrice != null) {
                findViewById<TextView>(R.id.rideDurationPriceDetailTextView)?.text = formatter.format(paymentInfo.durationPrice!!.toDouble())
                findViewById<View>(R.id.rideDurationPriceDetailTextView)?.visible()
            }


            var totalPrice = paymentInfo.totalPrice
            // labour cost only applies to one build flavor
            if ("brand_a" == "brand_b") {
                totalPrice -= 2

                // show labour cost
                findViewById<LinearLayout>(R.id.cardLabourCost)?.visible()
                findViewById<TextView>(R.id.textLabourCost)?.text = NumberFormat.getCurrencyInstance().format(2L)
            }

            findViewById<TextView>(R.id.ridePriceTextView)?.text = formatter.format(totalPrice)
            val bonus = paymentInfo.bonus
            findViewById<TextView>(R.id.rewards_amount_label)?.text = formatter.format(bonus)

            // A boarding fee of zero or less leaves its row hidden.
            paymentInfo.boardingFee.takeIf { it > 0 }?.let {
                findViewById<LinearLayout>(R.id.boardingFareContainer)?.visible()
                findViewById<TextView>(R.id.boardingFeeText)?.text = formatter.format(it)
            }

            // A null waitingPrice leaves the waiting row hidden; any non-null value, zero
            // included, shows it.
            paymentInfo.waitingPrice?.toDouble()?.let {
                findViewById<TextView>(R.id.waitingTextPrice)?.text = formatter.format(it)
                view?.findViewById<LinearLayout>(R.id.waitingPriceLayout)?.visible()
            }

            findViewById<TextView>(R.id.receivableFromPassenger)?.text = formatter.format(paymentInfo.receivableFromPassenger)
            findViewById<TextView>(R.id.final_price)?.text = formatter.format(paymentInfo.finalPrice)
            // The final price fills both the final price line and the total-to-receive line.
            findViewById<TextView>(R.id.txtTotalReceive)?.text = formatter.format(paymentInfo.finalPrice)

            paymentInfo.paymentMethod?.let {
                findViewById<TextView>(R.id.amountToReceive)?.text = getString(it)
            } ?: kotlin.run {
                getString(R.string.fragment_ride_in_progress_default_payment_method)
            }

            // A club amount of exactly 0.0 is treated as absent and keeps its row hidden.
            paymentInfo.clubPaid?.toDouble()?.let {
                if (it != 0.0) {
                    findViewById<LinearLayout>(R.id.layoutClubPaid)?.visible()
                    findViewById<TextView>(R.id.txtClubPaid)?.text = NumberFormat.getCurrencyInstance().format(it)
                }
            }

            paymentInfo.tip.takeIf { it > 0 }?.let {
                findViewById<LinearLayout>(R.id.layoutTip)?.visible()
                findViewById<TextView>(R.id.txtTipValue)?.text = formatter.format(it)
            }

            findViewById<View>(R.id.stateGettingRideValueTextView).fadeIn()

            // The delay lets the fade-in above run before the buttons are swapped for the
            // breakdown.
            millisecondsLaterDo(600L) {
                view?.run {
                    findViewById<LinearLayout>(R.id.buttonsLayout)?.fadeOut()
                    findViewById<LinearLayout>(R.id.costBreakDown)?.visible()

                    val mAnimation = ObjectAnimator.ofFloat(findViewById<View>(R.id.costBreakDown), "translationY", -100f)
                    mAnimation.duration = 500
                    mAnimation.start()
                    showLoadingSuccessIfNecessary()
                }
            }
        }
    }

    override fun showManualPriceForm() {
        // The manual price the driver enters in the base dialog goes straight to the presenter.
        super.showManualPriceDialog { price -> presenter.setManualPrice(price) }
    }

    /**
     * Called by the search screen with the chosen place. It hides the search card's spinner, shows
     * its text again, and hands the place to the presenter to resolve.
     */
    override fun passValue(place: Place) {
        view?.run {
            findViewById<TextView>(R.id.onboarding_search_destination)?.fadeIn()
            findViewById<ProgressBar>(R.id.loadDestiny)?.fadeOut()
        }
        presenter.onDestinationSelected(place)
    }

    /**
     * Builds a geo URI and opens it, in the given app package when one is passed.
     */
    override fun openNavigation(point: LatLng?, gpsAppPackage: String?) {
        Log.d(TAG, "openMap: point=$point")

        try {
            // A known point becomes a query such as "geo:0,0?q=-23.5,-46.6", which asks the map
            // app to mark that spot. Without a point, the last known location gives "geo:lat,lng".
            // With neither, uri stays null and nothing opens.
            val uri = point?.let {
                "geo:0,0?q=" + point.latitude + "," + point.longitude
            } ?: kotlin.run {
                val location = AppLocationManager.getLastLocation()
                location?.let { "geo:${location.latitude},${location.longitude}" }
            }

            if (uri != null) {
                Log.d(TAG, "openMap: uri = $uri")
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                gpsAppPackage?.let { mapIntent.setPackage(it) }
                startActivity(mapIntent)
            }
        } catch (e: Exception) {
            showMessage(R.string.ride_in_progress_no_maps_available)
            e.printStackTrace()
        }
    }

    /**
     * Asks the driver to confirm arrival at the pickup. Yes moves the ride on through nextStep,
     * and No reverts the action button's loading state.
     */
    override fun showConfirmWaitingClient() {
        Log.d(TAG, "showConfirmWaitingClient: ")
        context?.let {
            it.runIfActivityAlive { context ->
                if (confirmWaitingClientDialog != null && confirmWaitingClientDialog?.isShowing == true) return@runIfActivityAlive
                // Not cancellable, so the driver has to pick one of the two answers.
                confirmWaitingClientDialog = AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(resources.getString(R.string.msg_confirma_chegada_origem))
                        .setPositiveButton(R.string.msg_confirma_chegada_origem_sim) { _, _ ->
                            presenter.nextStep()
                        }
                        .setNegativeButton(R.string.msg_confirma_chegada_origem_nao) { _, _ ->
                            showLoadingSuccessIfNecessary()
                        }
                        .create()

                confirmWaitingClientDialog?.show()
            }
        }
    }

    /**
     * Shows the rating form. The buttons and breakdown fade in, then after 600 ms the completion
     * message fades out and the form slides up 100 pixels over 500 ms.
     */
    override fun showRateClientForm() {
        Log.d(TAG, "showRateClientForm: ")
        view?.run {
            findViewById<LinearLayout>(R.id.buttonsLayout)?.fadeIn()
            findViewById<LinearLayout>(R.id.costBreakDown)?.fadeIn()
            findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setText(getString(R.string.confirm))
            findViewById<TextView>(R.id.rideInProgressBtText)?.text = getString(R.string.confirm)
            val stateVisibility = findViewById<LinearLayout>(R.id.stateGettingRideValueTextView)?.visibility
            // A null visibility means the view was not found, and fadeIn is then called on null
            // through the safe call. A visible view is faded in again, while a hidden or gone one
            // is left as it is.
            if (stateVisibility == null || stateVisibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.stateGettingRideValueTextView)?.fadeIn()
            }
        }
        millisecondsLaterDo(600L) {
            view?.run {
                findViewById<TextView>(R.id.rideCompletedMessage)?.fadeOut()
                findViewById<LinearLayout>(R.id.rateClientFormContainer)?.visible()

                val mAnimation = ObjectAnimator.ofFloat(findViewById<View>(R.id.rateClientFormContainer), "translationY", -100f)
                mAnimation.duration = 500
                mAnimation.start()
                showLoadingSuccessIfNecessary()
            }
        }
    }

    /**
     * Shows the delivery order details in a cancellable dialog with a transparent window, so only
     * the inflated layout's own background shows.
     */
    override fun showOrderDetail(orderId: String, orderClientName: String, orderClientPhoneNumber: String, orderDescription: String) {
        val layoutInflater = layoutInflater
        val dialogLayout = layoutInflater.inflate(R.layout.delivery_popup, null)
        dialogLayout?.findViewById<TextView>(R.id.e_client_identifier)?.text = orderId
        dialogLayout?.findViewById<TextView>(R.id.e_client_name)?.text = orderClientName
        dialogLayout?.findViewById<TextView>(R.id.e_client_phone)?.text = orderClientPhoneNumber
        dialogLayout?.findViewById<TextView>(R.id.e_deliveryOrderDesc)?.text = orderDescription

        val dialog = androidx.appcompat.app.AlertDialog
                .Builder(requireContext())
                .setView(dialogLayout)
                .create()
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The close icon's handler is attached after show and only dismisses the dialog.
        dialogLayout?.findViewById<ImageView>(R.id.e_closePop)?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Opens the main screen with MainActivity's intent, but only while the hosting activity is
     * still alive.
     */
    override fun closeScreen() {
        context?.let { context ->
            if (context.isActivityAlive()) {
                val intentMain = MainActivity.newIntent(context)
                startActivity(intentMain)
            }
        }
    }

    override fun showPackageDelivered() {
        Log.d(TAG, "showPackageDelivered: ")
        showLoadingSuccessIfNecessary()
        // The non-null assertions throw NullPointerException if the view or the button is missing.
        view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)!!.setText(getString(R.string.activity_finalizar_corrida))
        view?.findViewById<TextView>(R.id.rideInProgressBtText)!!.text = getString(R.string.activity_finalizar_corrida)
    }

    /**
     * The driver is now waiting for the passenger, so the action button's loading state is
     * reverted and its label offers to start the ride.
     */
    override fun showDriverWaitingScreen() {
        Log.d(TAG, "showDriverWaitingScreen: ")
        view?.run {
            showLoadingSuccessIfNecessary()
            findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction).setText(getString(R.string.bt_iniciar_corrida))
            findViewById<TextView>(R.id.rideInProgressBtText).text = getString(R.string.bt_iniciar_corrida)
        }
    }

    /**
     * The alert is skipped when no listener is attached or the chat screen is already visible.
     */
    override fun showAlertNewMessage(voiceEnable: Boolean, lastMessage: String) {
        val listener = super.getListener()
        if (listener != null && !listener.isChatVisible())
            dialogAlertNewMessage(lastMessage, voiceEnable)
    }

    /**
     * Builds a Lottie chat dialog for the message and optionally reads it aloud. When a previous
     * dialog is still showing, its title is updated with the new text and the new builder is
     * discarded at the early return below.
     */
    private fun dialogAlertNewMessage(newMessage: String, speechVoice: Boolean) {
        context?.let { ctx ->
            ctx.runIfActivityAlive(target@{
                val dialogBuilder = LottieDialog(it, layoutInflater)

                if (newMessageDialog != null || newMessageDialog?.isShowing == true) {
                    super.stopSpeech()
                    newMessageDialog?.findViewById<TextView>(R.id.dialog_title)?.text = newMessage
                    if (speechVoice) {
                        super.speakMessage(newMessage)
                    }
                }

                dialogBuilder.setLottieAnimation(R.raw.chat_animation)
                dialogBuilder.setTitle(R.string.activity_main_new_message_on_chat_title)
                dialogBuilder.setMessage(newMessage)

                if (speechVoice) {
                    super.speakMessage(newMessage)
                }

                // Opening the chat closes the dialog and stops speech before handing off to the
                // listener.
                dialogBuilder.setPositiveButton(getString(R.string.activity_main_new_message_open_chat_label)) {
                    newMessageDialog?.dismiss()
                    super.stopSpeech()
                    super.getListener()?.openChat()
                }
                dialogBuilder.setNegativeButton(getString(R.string.ok)) {
                    newMessageDialog?.dismiss()
                    super.stopSpeech()
                }

                newMessageDialog?.setCancelable(false)

                // Keeps a single chat alert on screen, so later messages only retitle it.
                if (newMessageDialog != null && newMessageDialog?.isShowing == true) return@target
                newMessageDialog = dialogBuilder.create()
                newMessageDialog?.show()
            })
        }
    }

    /**
     * Asks for the passenger's PIN. A PIN given through the PinCodeView listener or the confirm
     * button goes to checkPinCode. Cancel or a back press goes to onPinCodeCanceled. A PIN dialog
     * that is already showing is reused.
     */
    override fun requestPinCode() {
        Log.d(TAG, "requestPinCode: ")
        context?.let {
            it.runIfActivityAlive { context ->
                if (pinCodeDialog != null && pinCodeDialog?.isShowing == true) return@runIfActivityAlive
                val dialogplusInflater = LayoutInflater.from(context)
                val view = dialogplusInflater.inflate(R.layout.pincode_dialog, null)
                // The PinCodeView callback both checks the code and closes the dialog, so the
                // driver does not have to press confirm.
                val pinCodeView = PinCodeView(view).apply {
                    setPinListener {
                        presenter.checkPinCode(getPinCode())
                        pinCodeDialog?.dismiss()
                    }
                }

                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setView(view)
                alertDialogBuilder.setMessage(R.string.fragment_ride_in_progress_pincode_dialog_title)
                alertDialogBuilder.setPositiveButton(R.string.fragment_ride_in_progress_pincode_dialog_confirm) { di, _ ->
                    val pinCode = pinCodeView.getPinCode()
                    presenter.checkPinCode(pinCode)
                    di.dismiss()
                }
                // Dismissing does not fire the cancel listener, so onPinCodeCanceled runs once on
                // this path.
                alertDialogBuilder.setNegativeButton(R.string.fragment_ride_in_progress_pincode_dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                    presenter.onPinCodeCanceled()
                }
                // Fires on back press or an outside tap, because this dialog keeps the default
                // cancellable setting.
                alertDialogBuilder.setOnCancelListener {
                    presenter.onPinCodeCanceled()
                }

                pinCodeDialog = alertDialogBuilder.create()
                pinCodeDialog?.show()
            }
        }
    }

    /**
     * Sets the same label on both button variants, the delivered wording for deliveries and the
     * finish wording otherwise.
     */
    private fun setFinishLabelFlowBtn(isDelivery: Boolean) {
        val label = if (isDelivery) getString(R.string.ride_in_progress_ride_delivered)
        else {
            getString(R.string.activity_finalizar_corrida)
        }
        view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setText(label)
        view?.findViewById<TextView>(R.id.rideInProgressBtText)?.text = label
    }

    /**
     * Success path shared by most screen changes. A control tagged "isLoading" gets its label back
     * and is enabled again, and a swipe button gets a success icon. Both tags are then cleared,
     * and the broadcast receiver is registered.
     */
    private fun showLoadingSuccessIfNecessary() {
        val btnSlideAccept = view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
        Log.d(TAG, "showLoadingSuccessIfNecessary: ${btnSlideAccept?.tag}")
        val swipeCardView = view?.findViewById<CardView>(R.id.rideInProgressBt)
        // The "isLoading" tag is set when the driver triggers nextStep in setupRideButton. Only
        // a control still waiting on that call has its loading state reverted.
        if (swipeCardView?.tag == "isLoading") {
            view?.findViewById<View>(R.id.rideInProgressBtText)?.visible()
            view?.findViewById<View>(R.id.rideInProgressBtLoading)?.gone()
            view?.findViewById<CardView>(R.id.rideInProgressBt)?.isEnabled = true
        }
        val slideToAccept = view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
        if (slideToAccept?.tag == "isLoading") {
            view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.showResultIcon(true, true)
        }
        // Cleared whatever the tag was before, so a later success or failure call finds nothing
        // pending.
        view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.tag = null
        view?.findViewById<CardView>(R.id.rideInProgressBt)?.tag = null

        // The chat and ride-canceled receiver is registered here rather than in a lifecycle
        // callback. Those broadcasts are handled only after this method has run at least once, and
        // onDestroy unregisters it. It is dropped first so that it stays registered once.
        context?.let { ctx ->
            val intentFilter = IntentFilter().apply { addAction(ACTION_NEW_MESSAGE_CHAT); addAction("ACTION_RIDE_CANCELED") }
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadcastReceiver)
            LocalBroadcastManager.getInstance(ctx).registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    /**
     * Runs when the ride is cancelled. It closes any boarding fee dialog and clears the flag so a
     * later time-limit callback shows none, then hides the countdown card.
     */
    private fun closeBoardingFeeDialog() {
        Log.d(TAG, "closeBoardingFeeDialog: ")
        if (boardingFeeDialog != null) {
            boardingFeeDialog?.dismiss()
            boardingFeeDialog = null
        }
        showBoardingFeeDialog = false
        view?.findViewById<MaterialCardView>(R.id.fragment_ride_in_progress_boarding_count)?.gone()
    }

    /**
     * Failure counterpart of showLoadingSuccessIfNecessary. Only the variant that simpleButton
     * selects is reverted, and a swipe button gets a failure icon. Both tags are cleared anyway.
     */
    private fun hideLoadingButtonFailure(simpleButton: Boolean) {
        val btnSlideAccept = view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
        Log.d(TAG, "hideLoadingButton: ${btnSlideAccept?.tag}")
        if (simpleButton) {
            val swipeCardView = view?.findViewById<CardView>(R.id.rideInProgressBt)
            if (swipeCardView?.tag == "isLoading") {
                view?.findViewById<View>(R.id.rideInProgressBtText)?.visible()
                view?.findViewById<View>(R.id.rideInProgressBtLoading)?.gone()
                view?.findViewById<CardView>(R.id.rideInProgressBt)?.isEnabled = true
            }
        } else {
            val slideToAccept = view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
            if (slideToAccept?.tag == "isLoading") {
                view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.showResultIcon(false, true)
            }
        }
        view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.tag = null
        view?.findViewById<CardView>(R.id.rideInProgressBt)?.tag = null
    }

    /**
     * Wires every static click and input listener once per view creation, then lets the base class
     * set up its own views.
     */
    private fun initViews() {
        Log.d(TAG, "initViews: ")

        view?.findViewById<View>(R.id.fragmentRideInProgressRootView)?.fadeOut()

        view?.findViewById<CardView>(R.id.emergency_call_btn)?.setOnClickListener { callPhone("190") }
        view?.findViewById<CardView>(R.id.chat_btn)?.setOnClickListener {
            openChat()
        }
        view?.findViewById<ImageButton>(R.id.backBtn)?.setOnClickListener { super.getListener()?.openChat() }
        // The button is disabled for 1000 ms after a tap, so a quick double tap opens navigation
        // only once.
        view?.findViewById<CardView>(R.id.nav_btn)?.setOnClickListener {
            it.isEnabled = false
            it.postDelayed({ it.isEnabled = true }, 1000)
            super.getListener()?.openNavigation()
        }
        view?.findViewById<FloatingActionButton>(R.id.fab)?.setOnClickListener {
            super.getListener()?.onFloatingButtonClicked()
        }
        // Every rating change is forwarded as it happens.
        view?.findViewById<RatingBar>(R.id.clientRating)?.setOnRatingBarChangeListener { _, rating, _ ->
            presenter.setClientRating(rating)
        }

        // The presenter receives the full comment after each edit, or null if the Editable is
        // null.
        view?.findViewById<TextView>(R.id.rateClientCommentInput)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.setClientComment(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        super.initBaseViews()
    }

    /**
     * Hides the completion message and rating form and fades out the payment container while the
     * fare is fetched. The price-loading view fades out only when showPriceLoad is true.
     */
    override fun showGettingPaymentInfoScreen(showPriceLoad: Boolean) {
        Log.d(TAG, "openEndingRideScreen: ")
        view?.run {
            findViewById<View>(R.id.rideCompletedMessage)?.gone()
            findViewById<View>(R.id.rateClientFormContainer)?.gone()
            findViewById<View>(R.id.ridePaymentViewContainer)?.fadeOut()

            if (showPriceLoad) {
                findViewById<View>(R.id.stateGettingRideValueTextView)?.fadeOut()
            }
        }
    }

    /**
     * Fills the pickup screen from rideInfo. This covers the "arrived" action, the address with
     * its number and reference, client stats, the avatar, the call and chat buttons, and the map
     * target, which is the origin.
     */
    override fun showRideInfo(rideInfo: RideInProgressBaseFragment.RideInfo) {
        Log.d(TAG, "showRideInfoScreen: ")
        view?.run {
            showLoadingSuccessIfNecessary()
            findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction).setText(getString(R.string.arrived))
            findViewById<TextView>(R.id.rideInProgressBtText).text = getString(R.string.arrived)
            findViewById<View>(R.id.btnOpenMap)?.visible()
            findViewById<View>(R.id.stateGettingRideValueTextView)?.fadeIn()
            findViewById<View>(R.id.clientInfoContainer)?.visible()
            findViewById<View>(R.id.contactButtonsContainer)?.visible()
            findViewById<View>(R.id.ridePaymentViewContainer)?.gone()

            if (rideInfo.addressNumber.isBlank()) {
                findViewById<View>(R.id.addressNumberTextView)?.gone()
            } else {
                findViewById<TextView>(R.id.addressNumberTextView)?.text = "Nº ${rideInfo.addressNumber}"
            }

            if (rideInfo.reference.isBlank()) {
                findViewById<View>(R.id.referenceTextView)?.gone()
            } else {
                findViewById<TextView>(R.id.referenceTextView)?.text = rideInfo.reference
            }

            val addressDest: String
            // Long addresses are cut to 50 characters plus an ellipsis. A 60-character address
            // shows as 53 characters, while one of exactly 55 characters is kept whole.
            if (rideInfo.address.length > 55) {
                addressDest = rideInfo.address.substring(0, 50) + "..."
            } else {
                addressDest = rideInfo.address
            }

            findViewById<TextView>(R.id.destination_address)?.text = addressDest

            findViewById<TextView>(R.id.drop_off_address_compl)?.text = rideInfo.complement
            findViewById<TextView>(R.id.estimated_price)?.text = rideInfo.estimatedPrice
            findViewById<TextView>(R.id.drop_off_label)?.text = getString(R.string.fragment_ride_in_progress_pickup_address_label)
            findViewById<TextView>(R.id.traveledCount)?.text = (getString(R.string.ride_in_progress_ride_total_rides_client, rideInfo.totalRides.toString()))
            // Keeps at most one decimal, so 4.86 shows as "4.9" and 5.0 as "5".
            findViewById<TextView>(R.id.clientRate)?.text = DecimalFormat("#.#").format(rideInfo.rating)

            // Zero means no status message resource, so the add-on status row stays hidden.
            if (rideInfo.statusMessage != 0) {
                findViewById<TextView>(R.id.textAddonsStatus1)?.apply {
                    text = getString(rideInfo.statusMessage)
                    visible()
                }
                findViewById<AppCompatImageView>(R.id.icon_status_addons1)?.visible()
            }

            val ctx = this@RideInProgressFragment.context
            if (ctx != null && ctx.isActivityAlive()) {
                val urlClientAvatar = rideInfo.avatarUrl
                var isInsertedAvatarUrl = false

                // With a URL, the avatar loads with the anonymous icon as its placeholder, and a
                // tap zooms it over the root view. If the image view is missing, the flag stays
                // false and the fallback below runs.
                if (urlClientAvatar != null) {
                    Glide
                        .with(ctx)
                        .load(urlClientAvatar)
                        .placeholder(R.drawable.icon_user_anonymous)
                        .circleCrop()
                        .into(findViewById<ImageView>(R.id.clientImageView))
                    findViewById<ImageView>(R.id.clientImageView)?.let { clientImageView ->
                        clientImageView.setOnClickListener {
                            zoomImageFromThumb(
                                    view?.findViewById<ImageView>(R.id.clientImageView)!!,
                                    view?.findViewById<ImageView>(R.id.expandedClientImageView)!!,
                                    view?.findViewById<View>(R.id.fragmentRideInProgressRootView)!!,
                                    Uri.parse(urlClientAvatar))
                        }
                        isInsertedAvatarUrl = true
                    }
                }
                // Without a usable URL, the anonymous icon is shown cropped to a circle.
                if (!isInsertedAvatarUrl) {
                    Glide
                        .with(ctx)
                        .load(R.drawable.icon_user_anonymous)
                        .circleCrop()
                        .into(findViewById<ImageView>(R.id.clientImageView))
                }
            }


            // Without a phone number the call button is hidden. Otherwise it dials the client.
            if (rideInfo.phoneNumber == null) {
                view?.findViewById<View>(R.id.btnCall)?.gone()
            } else {
                view?.findViewById<ImageButton>(R.id.btnCall)
                        ?.setOnClickListener { callPhone(rideInfo.phoneNumber) }
            }

            findViewById<RelativeLayout>(R.id.btnOpenMap)?.setOnClickListener {
                presenter.loadNavigation(rideInfo.origin)
            }

            // The chat button is only ever made visible here, never hidden.
            if (rideInfo.isChatEnabled) {
                findViewById<CardView>(R.id.chat_btn)?.visible()
            }

            super.getListener()?.updateDestination(rideInfo.origin)
        }
    }


    /**
     * Shows a waypoint stop. The action label carries the waypoint number, and the address falls
     * back to the "not filled" text when the waypoint has no name.
     */
    override fun showWayPoint(id: Int, point: Waypoint) {
        Log.d(TAG, "showWayPoint: ")
        view?.run {
            findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setText(getString(R.string.ride_in_progress_waypoint_label, id.toString()))
            findViewById<TextView>(R.id.rideInProgressBtText)?.text = getString(R.string.ride_in_progress_waypoint_label, id.toString())
            findViewById<View>(R.id.contactButtonsContainer)?.fadeIn()
            showLoadingSuccessIfNecessary()
            findViewById<View>(R.id.referenceTextView)?.gone()
            val wayPointAddress = point.addressName
            if (wayPointAddress == null) {
                findViewById<TextView>(R.id.destination_address)?.text = getString(R.string.ride_in_progress_fragment_destination_not_filled)
            } else {
                findViewById<TextView>(R.id.destination_address)?.text = wayPointAddress
            }
            findViewById<TextView>(R.id.drop_off_label)?.text = getString(R.string.fragment_ride_in_progress_drop_off_address_label)
            findViewById<TextView>(R.id.addressNumberTextView)?.gone()

            // This local point shadows the Waypoint parameter from here on. The map button and the
            // listener both get this LatLng.
            val point = LatLng(point.lat, point.lng)
            findViewById<RelativeLayout>(R.id.btnOpenMap)?.setOnClickListener {
                presenter.loadNavigation(point)
            }

            super.getListener()?.updateDestination(point)
        }
    }

    override fun showLoadDestinyError() {
        // The search card stays, without its spinner, so the driver can search again.
        view?.run {
            findViewById<ProgressBar>(R.id.loadDestiny)?.fadeOut()
            findViewById<TextView>(R.id.onboarding_search_destination)?.fadeIn()
            findViewById<CardView>(R.id.search_destination_layout)?.fadeIn()
        }
        // The long toast appears only while the hosting activity is alive.
        val context = context
        if (context != null && context.isActivityAlive()) {
            Toast.makeText(context, getString(R.string.ride_in_progress_load_destiny_error_message), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the chosen destination's address with the loading spinner in place of the search text.
     * The map button and the listener then use latLng, which may be null.
     */
    override fun showDestination(address: String, latLng: LatLng?) {
        view?.run {
            findViewById<ProgressBar>(R.id.loadDestiny)?.fadeIn()
            findViewById<TextView>(R.id.onboarding_search_destination)?.fadeOut()
            findViewById<CardView>(R.id.search_destination_layout)?.fadeIn()
            findViewById<TextView>(R.id.destination_address)?.text = address
            findViewById<RelativeLayout>(R.id.btnOpenMap)?.setOnClickListener {
                presenter.loadNavigation(latLng)
            }
        }
        super.getListener()?.updateDestination(latLng)
    }

    /**
     * Runs on the UI thread because the presenter may call it from elsewhere. It reverts the
     * pending button variant like hideLoadingButtonFailure but keeps the tags, so a later success
     * call still finds them.
     */
    override fun showError(errorId: Int, simpleButton: Boolean) {
        activity?.runOnUiThread {

            if (simpleButton) {
                val swipeCardView = view?.findViewById<CardView>(R.id.rideInProgressBt)
                if (swipeCardView?.tag == "isLoading") {
                    view?.findViewById<View>(R.id.rideInProgressBtText)?.visible()
                    view?.findViewById<View>(R.id.rideInProgressBtLoading)?.gone()
                    view?.findViewById<CardView>(R.id.rideInProgressBt)?.isEnabled = true
                }
            } else {
                val slideToAccept = view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)
                if (slideToAccept?.tag == "isLoading") {
                    view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.showResultIcon(false, true)
                }
            }
            super.showErrorMessage(errorId)

        }
    }

    /**
     * Picks one of the two action controls. Both set the "isLoading" tag and call nextStep, which
     * later ends in a success or failure call that reverts them.
     */
    override fun setupRideButton(simpleButton: Boolean) {
        if (simpleButton) {
            view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.gone()
            view?.findViewById<CardView>(R.id.rideInProgressBt)?.visible()
            // The simple card disables itself and swaps its label for the loading animation at
            // once, so a second tap cannot call nextStep again.
            view?.findViewById<CardView>(R.id.rideInProgressBt)?.setOnClickListener {
                Log.d(TAG, "onSwipe rideInProgressBt: ")
                view?.findViewById<CardView>(R.id.rideInProgressBt)?.isEnabled = false
                view?.findViewById<TextView>(R.id.rideInProgressBtText)?.gone()
                view?.findViewById<LottieAnimationView>(R.id.rideInProgressBtLoading)?.visible()
                // Marks the card as waiting on nextStep, with its label hidden and the animation
                // shown. It stays disabled until a success or failure path clears the tag.
                view?.findViewById<CardView>(R.id.rideInProgressBt)?.tag = "isLoading"
                presenter.nextStep()
            }
        } else {
            // The swipe fires after 30 percent of the track is covered.
            view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setSwipeDistance(0.3f)
            view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.setOnSwipeListener {
                Log.d(TAG, "onSwipe btnRideInProgressNextAction: ")
                // Marks the swipe button as waiting on nextStep so that a later success or
                // failure call can revert it.
                view?.findViewById<ProSwipeButton>(R.id.btnRideInProgressNextAction)?.tag = "isLoading"
                presenter.nextStep()
            }
        }
    }

    /**
     * A new SpotlightManager is built on each call and shows its spotlight after a 300 ms delay.
     */
    override fun showSpotLight() {
        Log.d(TAG, "showSpotLight: ")
        context?.let { ctx ->
            ctx.runIfActivityAlive {
                spotLightManager = SpotlightManager(requireContext(), requireActivity())
                spotLightManager.showSpotlight(TAG, layoutInflater, 300L)
            }
        }
    }

    override fun showStartScheduledRideMessage() {
        Log.d(TAG, "showStartScheduledRideMessage: ")
        super.showStartScheduledRideDialog()
    }

    /**
     * Skipped when either dialog sharing tollDialog is on screen or the view is gone. Send opens
     * the chat, and cancel only dismisses.
     */
    override fun showSuggestedMessageAlert() {
        Log.d(TAG, "showSuggestedMessageAlert: ")
        if ((tollDialog == null || tollDialog?.isShowing == false) && view != null) {
            tollDialog = AlertDialog.Builder(requireContext())
                    .setTitle(resources.getString(R.string.ride_in_progress_suggested_message_dialog_title))
                    .setMessage(resources.getString(R.string.ride_in_progress_suggested_message_dialog_message))
                    .setPositiveButton(R.string.ride_in_progress_suggested_message_dialog_btn_send) { _, _ ->
                        getListener()?.openChat()
                    }
                    .setNegativeButton(R.string.ride_in_progress_suggested_message_dialog_btn_cancel) { di, _ ->
                        di.dismiss()
                    }
                    .show()
        }
    }

    override fun showTollAlert() {
        Log.d(TAG, "showTollAlert: ")
        // Returns at once while the toll dialog or the suggested-message dialog is showing.
        if (tollDialog != null && tollDialog?.isShowing == true) return
        view?.run {
            val dialog = layoutInflater.inflate(R.layout.dialog_manual_price, null, false)
            val title = dialog.findViewById<TextView>(R.id.title)
            val details = dialog.findViewById<TextView>(R.id.details).apply {
                text = getString(R.string.ride_in_progress_toll_dialog_message)
                visible()
            }
            title.text = getString(R.string.ride_in_progress_toll_dialog_title)
            val totalPrice = dialog.findViewById<TextView>(R.id.totalPrice)
            val inputPrice = dialog.findViewById<TextInputEditText>(R.id.txtInputPrice)
            val layoutPrice = dialog.findViewById<TextInputLayout>(R.id.txtLayoutPrice)

            // Each edit clears the error and previews the typed amount as currency. Unreadable
            // text previews as zero.
            inputPrice.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    layoutPrice.isErrorEnabled = false
                    totalPrice.text = NumberFormat.getCurrencyInstance().format(s?.toString()?.toDoubleOrNull() ?: 0.0)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            val builder = AlertDialog.Builder(requireContext()).setView(dialog)
            builder.setPositiveButton(R.string.ok, null)
            // The listener has to be replaced after show, because getButton returns null until the
            // dialog exists. Cancelling is disabled, so the dialog closes only through the check
            // below.
            tollDialog = builder.setCancelable(false).show()

            // custom click handler so the dialog stays open on invalid input
            tollDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                val price = inputPrice.text?.toString()?.toDoubleOrNull()
                // Blank or unreadable input or a value above 500.0 shows the error and leaves the
                // dialog open. Only an accepted value reaches the presenter and closes the dialog.
                if (price == null || price > 500.0) {
                    layoutPrice.error = getString(R.string.fragment_taximeter_manual_price_error_message)
                } else {
                    layoutPrice.isErrorEnabled = false

                    presenter.setTollPrice(price)

                    tollDialog?.dismiss()
                }
            }

        }

    }

    /**
     * Shows the boarding countdown card and starts a timer that updates its label every second.
     * When the timer runs out, it calls showBoardingTimeLimit while the activity is alive.
     */
    override fun showBoardingCount(time: Long) {
        Log.d(TAG, "showBoardingCount: time:$time")
        view?.findViewById<MaterialCardView>(R.id.fragment_ride_in_progress_boarding_count)?.visible()
        countDownTimer = null

        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                context?.let { ctx ->
                    ctx.runIfActivityAlive {
                        showBoardingTimeLimit()
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // With 125000 ms left, minutes is 2 and seconds is 125 mod 60, which is 5, so the
                // label shows "2:05". Minutes are not capped, so 3725000 ms shows "62:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                view?.findViewById<TextView>(R.id.fragment_ride_in_progress_boarding_count_label)?.let {
                    it.text = String.format("%d:%02d", minutes.toInt(), seconds.toInt())
                }
            }

        }.start()
    }

    /**
     * A promotional code makes the tollBtn view visible and shows the code message. A company
     * client adds a warning, and either, both or neither may apply.
     */
    override fun showPromotionInfo(hasPromotionalCode: Boolean, promotionalCodeMessage: String?, hasCompany: Boolean) {
        if (hasPromotionalCode) {
            view?.findViewById<TextView>(R.id.tollBtn)?.visible()
            super.showPromotionalCode(promotionalCodeMessage)
        }
        if (hasCompany) {
            super.showClientCompanyWarning()
        }
    }

    /**
     * Sends the new status as a local broadcast with the extras "rideId" and "status". Only
     * receivers registered with this process's LocalBroadcastManager receive it, and nothing is
     * sent without a context.
     */
    override fun sendNewStatus(rideId: String, idStatus: String) {
        context?.let { ctx ->
            Intent(
                "ACTION_STATUS_RIDE"
            ).apply {
                putExtra("rideId", rideId)
                putExtra("status", idStatus)
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(this)
            }
        }
    }

}
