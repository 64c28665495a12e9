/*
 * Shows each campaign's name above its description in a TwoLineAdapter row and passes a tapped
 * campaign to the listener's onItemClick.
 */
package com.quaderio.partners

import com.quaderio.data.Campaign

class CampaignsAdapter(list: ArrayList<Campaign>, listener: OnClickListener) : TwoLineAdapter<Campaign>(
    list, { campaign, name, description -> name.text = campaign.name; description.text = campaign.description }, listener::onItemClick
) {
    interface OnClickListener {
        fun onItemClick(item: Campaign)
    }
}
