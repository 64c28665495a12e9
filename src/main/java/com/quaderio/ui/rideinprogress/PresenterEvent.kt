package com.quaderio.ui.rideinprogress

/** What the ride presenters hand to their screens. */
object PresenterEvent {

    class SpeechEvent(resId: Int, content: Any? = null, argumentRes: Int? = null) :
        RideInProgressBaseFragment.Speech(resId, content, argumentRes)

    /** The final price; the delivery screen passes the first eight in this order. */
    class PriceInfo(
        val ridePrice: Double, val fare: Double?, val discount: Double, val extraValue: Double? = null, val total: Double,
        val paymentMethod: Int?, val adjustment: Double? = null, val productPrice: String? = null, val base: Double? = null,
        val paymentProof: String? = null, val batchNumber: String? = null, val financialStatus: String? = null,
        val extraKm: Double? = null, val extraMin: Double? = null, val balanceValue: Double? = null
    )
}
