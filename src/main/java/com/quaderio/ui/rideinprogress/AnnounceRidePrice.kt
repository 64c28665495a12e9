/*
 * Works as a no-argument callback for the end of a ride. It first speaks the payment method from
 * the RideManager.RidePaymentInfo, then hands the view a PresenterEvent.PriceInfo built from the
 * same info. Last, it may add a spoken payment reminder.
 */
package com.quaderio.ui.rideinprogress

import com.mobapps.driver.rubbex.R
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide

class AnnounceRidePrice(
    private val info: RideManager.RidePaymentInfo,
    private val presenter: RideInProgressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.textToSpeech(
            PresenterEvent.SpeechEvent(
                R.string.fragment_ride_in_progress_ride_show_price_text_to_speech,
                content = info.paymentMethod
            )
        )
        // Missing price, discount, base and total become 0.0. Fare, extra km and extra minutes
        // pass through unchanged and may be null.
        val ridePrice = info.price ?: 0.0
        val discount = info.discount ?: 0.0
        val base = info.base ?: 0.0
        val total = info.total ?: 0.0

        presenter.view.showPriceInfo(
            PresenterEvent.PriceInfo(
                ridePrice = ridePrice,
                discount = discount,
                base = base,
                fare = info.fare,
                total = total,
                paymentMethod = info.paymentMethod,
                paymentProof = info.paymentMethodProof,
                batchNumber = null,
                financialStatus = info.financialStatus,
                extraKm = info.extraKm,
                extraMin = info.extraMin
            )
        )

        // Cash and card-machine payments get a spoken reminder to collect payment
        val objectId = RideManager.currentRide?.paymentMethod?.objectId
        // The method id comes from RideManager.currentRide, not from info. With no current ride,
        // the id is null and matches none of the three ids unless that id is null too.
        if (objectId.equals(ParseRide.RidePaymentMethod.Money().parseObject.objectId) ||
                objectId.equals(ParseRide.RidePaymentMethod.DebitMachine().parseObject.objectId) ||
                objectId.equals(ParseRide.RidePaymentMethod.CreditMachine().parseObject.objectId)) {
            presenter.textToSpeech(
                PresenterEvent.SpeechEvent(R.string.fragment_ride_in_progress_ride_payment_reminder_text_to_speech)
            )
        }
    }
}
