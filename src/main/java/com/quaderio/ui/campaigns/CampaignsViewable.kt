/*
 * The campaign list screen's callbacks: the loaded campaigns, or a load error.
 */
package com.quaderio.ui.campaigns

import com.quaderio.data.Campaign

interface CampaignsViewable {
    fun showCampaigns(list: ArrayList<Campaign>)
    fun showLoadError()
}
