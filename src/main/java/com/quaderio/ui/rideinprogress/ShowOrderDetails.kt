/*
 * Callback that fills the view's order detail with the order's id, client name, phone number and
 * description. Any null field becomes an empty string, so the view always receives four non-null
 * strings.
 */
package com.quaderio.ui.rideinprogress

import com.quaderio.data.Order

class ShowOrderDetails(
    private val presenter: RideInProgressPresenter,
    private val order: Order
) : () -> Unit {
    override fun invoke() {
        presenter.view.showOrderDetail(
            order.idOrder ?: "",
            order.clientName ?: "",
            order.phoneNumber ?: "",
            order.description ?: ""
        )
    }
}
