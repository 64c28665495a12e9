/*
 * Gives the ride screens their common behaviour: speech, dialing, dialogs and access to the host's
 * Listener. The host sets the Listener with setListener rather than in onAttach, and the presenter
 * is set with attachPresenter. initBaseViews must run before speak or speakMessage has any effect,
 * because textToSpeech stays null until then. onDestroy shuts the engine down. Every spoken Speech
 * is recorded in LocalStore under the current ride's id and the Speech key. Dialogs go through
 * alert, which does nothing when the activity is gone.
 */
package com.quaderio.ui.rideinprogress

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.core.base.BaseFragment
import com.quaderio.data.Order
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.isActivityAlive

/**
 * Base of the ride screens: the host's Listener, speech, phone calls and the dialogs the ride
 * screens share. The host activity implements Listener.
 */
open class RideInProgressBaseFragment : BaseFragment() {

    interface Listener {
        fun openSimpleSearch(listener: SimpleSearchActivity.InteractionListener)
        fun updateDestination(destination: LatLng?)
        fun onRideFinished()
        fun isChatVisible(): Boolean
        fun openChat()
        fun openNavigation()
        fun onFloatingButtonClicked()
    }

    /** A text to speak once per ride: key tells the texts apart (position offsets it per waypoint). */
    open class Speech(@StringRes val resId: Int, val content: Any? = null, @StringRes val argumentRes: Int? = null) {
        /**
         * Added to resId to make the key. For example, resId 100 at position 2 gives key 102.
         */
        var position = 0
        val key get() = resId + position
    }

    /**
     * isChatEnabled is computed when each RideInfo is built, as the inverse of the config's
     * isEsconderChat.
     */
    class RideInfo(
        val clientPosition: LatLng, val addressOriginText: String?, val addressOriginComplement: String?,
        val addressOriginNumber: String?, val clientName: String?, val clientImageUrl: String?, val clientPhone: String?,
        val clientRideCount: Int, val clientRating: Double, @StringRes val paymentMethod: Int, val rideReference: String,
        val hasOrderDetails: Boolean, val isMultiRide: Boolean, val orderDetails: Order?, val estimatedRideTime: Double?,
        val estimatedPrice: String?, val isChatEnabled: Boolean = !AppConfigManager.requireConfig().isEsconderChat
    ) {
        // The names the ride screen reads
        val address get() = addressOriginText ?: ""
        val addressNumber get() = addressOriginNumber ?: ""
        val reference get() = rideReference
        val complement get() = addressOriginComplement
        val totalRides get() = clientRideCount
        val rating get() = clientRating
        /**
         * Returns the payment method's string resource, not a separate status text.
         */
        val statusMessage get() = paymentMethod
        val avatarUrl get() = clientImageUrl
        val phoneNumber get() = clientPhone
        /**
         * Declared nullable, but always returns the non-null clientPosition.
         */
        val origin: LatLng? get() = clientPosition
    }

    /**
     * The duration, waiting and club values are typed as Number, so they accept either Int or
     * Double. boardingFee and tip default to 0.
     */
    class PaymentInfo(
        val totalPrice: Double, val bonus: Double, val receivableFromPassenger: Double, val finalPrice: Double,
        @StringRes val paymentMethod: Int?, val durationPrice: Number? = null, val boardingFee: Double = 0.0,
        val waitingPrice: Number? = null, val clubPaid: Number? = null, val tip: Double = 0.0
    )

    private var listener: Listener? = null
    /**
     * Set by attachPresenter.
     */
    private var presenter: RideInProgressBasePresenter? = null
    private var textToSpeech: TextToSpeech? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getListener(): Listener? = listener

    fun attachPresenter(presenter: RideInProgressBasePresenter) {
        this.presenter = presenter
    }

    /** Starts the speech engine once the screen is built. */
    fun initBaseViews() {
        // The null check keeps a single engine across repeated calls. Using the application
        // context keeps the engine from holding on to the activity.
        if (textToSpeech == null) textToSpeech = TextToSpeech(requireContext().applicationContext, null)
    }

    override fun onDestroy() {
        // The engine is shut down before super.onDestroy, so no queued speech outlives the screen.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    open fun openChat() {
        listener?.openChat()
    }

    fun speak(speech: Speech) {
        // The format argument is chosen in order. First comes argumentRes, resolved as a string.
        // Next, an Int content is resolved as a string resource id. Otherwise any other content is
        // used as it is, for example a String address.
        val argument = speech.argumentRes?.let { getString(it) } ?: (speech.content as? Int)?.let { getString(it) } ?: speech.content
        // With no argument at all, the plain string is used without formatting.
        speakMessage(if (argument == null) getString(speech.resId) else getString(speech.resId, argument))
        // Marked as played only when there is a current ride with an id. This happens even if the
        // engine was never started.
        RideManager.currentRide?.id?.let { LocalStore.getInstance().setSpeechPlayed(it, speech.key) }
    }

    fun speakMessage(message: String) {
        // QUEUE_ADD appends the message after whatever is already playing instead of interrupting
        // it. The utterance id comes from the text's hash, so identical texts share an id.
        textToSpeech?.speak(message, TextToSpeech.QUEUE_ADD, null, message.hashCode().toString())
    }

    fun stopSpeech() {
        // Drops the current utterance and everything queued behind it.
        textToSpeech?.stop()
    }

    fun showMessage(@StringRes messageId: Int) = showToast(messageId)

    fun showErrorMessage(@StringRes messageId: Int) = alert(getString(messageId))

    private fun alert(message: String?, onOk: (() -> Unit)? = null) {
        // Returns without showing anything if the activity is not alive, so no dialog is attached
        // to a finished window.
        if (!context.isActivityAlive()) return
        // A dialog with an onOk action cannot be dismissed by back or an outside tap, so the only
        // way out is OK, which runs the action.
        AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(onOk == null)
            .setPositiveButton(R.string.ok) { _, _ -> onOk?.invoke() }.show()
    }

    fun callPhone(phone: String?) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Any failure, such as no app handling the intent, is only printed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showConnectionErrorDialog() = showErrorMessage(R.string.ride_in_progress_connection_error)

    fun showStartScheduledRideDialog() = showErrorMessage(R.string.ride_in_progress_scheduled_ride_message)

    /**
     * A null or blank message falls back to the default promotional code text.
     */
    fun showPromotionalCode(message: String?) = alert(message?.ifBlank { null } ?: getString(R.string.ride_in_progress_promotional_code))

    fun showClientCompanyWarning() = showErrorMessage(R.string.ride_in_progress_client_company)

    /** The ride is no longer this driver's: the screen closes once the driver has read it. */
    fun showInvalidRideAlert() = alert(getString(R.string.ride_in_progress_invalid_ride)) { listener?.onRideFinished() }

    /** The price typed by the driver (above 0) goes to onPrice. */
    fun showManualPriceDialog(onPrice: (Double) -> Unit) {
        // The layout is inflated without a parent because the AlertDialog hosts it.
        val dialog = layoutInflater.inflate(R.layout.dialog_manual_price, null, false)
        dialog.findViewById<TextView>(R.id.title).setText(R.string.ride_in_progress_manual_price_title)
        val input = dialog.findViewById<TextInputEditText>(R.id.txtInputPrice)
        // Cancel does nothing. On OK, a comma is turned into a dot, so "12,50" becomes 12.5.
        // Empty, non-numeric, zero or negative input shows a toast instead of calling onPrice, and
        // the dialog closes in every case.
        AlertDialog.Builder(requireContext()).setView(dialog).setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                input.text?.toString()?.replace(',', '.')?.toDoubleOrNull()?.takeIf { it > 0 }?.let(onPrice)
                    ?: Toast.makeText(context, R.string.fragment_taximeter_manual_price_error_message, Toast.LENGTH_LONG).show()
            }.show()
    }
}
