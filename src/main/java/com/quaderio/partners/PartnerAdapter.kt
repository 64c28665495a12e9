/*
 * Shows each partner's name above its address from a copy of the given list and passes a tapped
 * partner to onPartnerClick.
 */
package com.quaderio.partners

import com.quaderio.data.Partners

class PartnerAdapter(partners: List<Partners>, listener: OnClickListener) : TwoLineAdapter<Partners>(
    partners.toMutableList(), { partner, name, address -> name.text = partner.name; address.text = partner.address }, listener::onPartnerClick
) {
    interface OnClickListener {
        fun onPartnerClick(itemClicked: Partners)
    }
}
