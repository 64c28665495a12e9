/*
 * Loads the campaigns for the driver's city in a coroutine and reports back to the view on the
 * main thread. The view gets either the list or, on any exception, a load error.
 */
package com.quaderio.ui.campaigns

import android.util.Log
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.data.Campaign
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class CampaignsPresenter(private val view: CampaignsViewable) : Presenter() {

    companion object {
        private const val TAG = "CampaignsPresenter"
    }

    fun loadCampaigns(filter: String) {
        Log.d(TAG, "loadCampaigns:")
        launch {
            try {
                val city = ParseDriver.fetch().cityId
                // Only ALL_ACTIVE_ELEMENTS narrows the query to active campaigns; any other filter
                // string loads all of them.
                val campaigns = if(filter == CampaignsActivity.ALL_ACTIVE_ELEMENTS) {
                    Campaign.findAllActiveByCity(city)
                } else {
                    Campaign.findAllByCity(city)
                }
                runOnMainThread {
                    view.showCampaigns(ArrayList(campaigns))
                }
            } catch (e: Exception) {
                Log.d(TAG, "loadCampaigns error: ${e.message}")
                e.printStackTrace()
                runOnMainThread {
                    view.showLoadError()
                }
            }
        }
    }
}
