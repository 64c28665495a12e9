/*
 * Defers showing payment info: the info captured at construction goes to the presenter's view when
 * invoked.
 */
package com.quaderio.taximeter

import com.quaderio.core.RideManager.RidePaymentInfo

class ShowPaymentInfoTask(private val presenter: TaximeterPresenter,
                          private val paymentInfo: RidePaymentInfo) : Function0<Unit> {
    override fun invoke() {
        presenter.view.showPaymentInfo(paymentInfo)
    }
}
