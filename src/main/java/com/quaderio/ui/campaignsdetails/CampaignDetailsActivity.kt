/*
 * Shows one campaign's name, description, reward and period. A parcelled campaign is shown at
 * once. Otherwise the id is fetched with Campaign.get in a main-thread coroutine, and any failure
 * closes the screen after a short toast.
 */
package com.quaderio.ui.campaignsdetails

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Campaign
import java.text.DateFormat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** One campaign: handed over whole ("CAMPAIGN_KEY_OBJ") or by id ("CAMPAIGN_KEY_ID", from a notification). */
class CampaignDetailsActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "CampaignDetailsActivity"
    }

    /**
     * MainScope dispatches on the main thread, so the fetched campaign can be written to views
     * directly; onDestroy cancels it.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The return inside let leaves onCreate after showing the parcelled campaign, so no fetch
        // runs.
        intent.getParcelableExtra<Campaign>("CAMPAIGN_KEY_OBJ")?.let { return showCampaign(it) }
        // With neither extra there is nothing to show, so the screen closes at once.
        val id = intent.getStringExtra("CAMPAIGN_KEY_ID") ?: return finish()
        scope.launch {
            try {
                showCampaign(Campaign.get(id))
            } catch (e: Exception) {
                // The toast and finish run for any exception from the fetch, not only network
                // errors.
                Log.d(TAG, "onCreate: ${e.message}")
                Toast.makeText(this@CampaignDetailsActivity, R.string.activity_campaign_details_error, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun showCampaign(campaign: Campaign) {
        // The device locale's default date style, used for both ends of the period.
        val format = DateFormat.getDateInstance()
        findViewById<TextView>(R.id.campaignName).text = campaign.name
        findViewById<TextView>(R.id.campaignDescription).text = campaign.description
        findViewById<TextView>(R.id.campaignReward).text = campaign.reward
        findViewById<TextView>(R.id.campaignPeriod).text =
            getString(R.string.activity_campaign_details_period, format.format(campaign.startDate), format.format(campaign.endDate))
    }

    override fun onDestroy() {
        // Cancelling before super keeps a pending fetch from showing or finishing an activity that
        // is already destroyed.
        scope.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
