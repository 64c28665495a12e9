/*
 * Shows the driver's city campaigns and opens the details screen for a tapped one. On creation and
 * on each filter menu choice, it asks CampaignsPresenter to load, active-only by default. The
 * presenter answers through showCampaigns or showLoadError, which flip the ViewFlipper to the list
 * (child 1) or to a shared message page (child 2). The saved menu reference lets the two filter
 * items uncheck each other.
 */
package com.quaderio.ui.campaigns

import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Campaign
import com.quaderio.partners.CampaignsAdapter
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.utils.gone
import com.quaderio.utils.visible

class CampaignsActivity : AppCompatActivity(),
    CampaignsViewable,
    CampaignsAdapter.OnClickListener {

    companion object {
        private const val TAG = "CampaignsActivity"
        /**
         * These are the filter keys for loadCampaigns. The presenter compares only against
         * ALL_ACTIVE_ELEMENTS, so any other value loads every campaign.
         */
        const val ALL_ELEMENTS = "ALL_ELEMENTS"
        const val ALL_ACTIVE_ELEMENTS = "ALL_ACTIVE_ELEMENTS"
    }

    private val presenter: CampaignsPresenter = CampaignsPresenter(this)

    private var menu: Menu? = null

    override fun showCampaigns(list: ArrayList<Campaign>) {
        Log.d(TAG, "showCampaigns:")
        // An empty result reuses the error page, child 2, hiding the error text and showing the
        // empty text, so both cases share one layout.
        if(list.isEmpty()) {
            val viewFlipper = findViewById<ViewFlipper>(R.id.campaignsFlipper)
            viewFlipper?.displayedChild = 2
            findViewById<TextView>(R.id.campaignsErrorText)?.gone()
            findViewById<TextView>(R.id.campaignsEmptyText)?.visible()
        } else {
            val recyclerView = findViewById<RecyclerView>(R.id.campaignsRecycler)
            recyclerView?.adapter = CampaignsAdapter(list, this)
            val viewFlipper = findViewById<ViewFlipper>(R.id.campaignsFlipper)
            viewFlipper?.displayedChild = 1
        }
    }

    override fun onItemClick(item: Campaign) {
        Log.d(TAG, "onItemClick:")
        val intent = Intent(this, CampaignDetailsActivity::class.java)
        // Campaign is passed whole as an extra, so it must be a type putExtra accepts, such as
        // Parcelable or Serializable.
        intent.putExtra("CAMPAIGN_KEY_OBJ", item)
        startActivity(intent)
    }

    override fun showLoadError() {
        Log.d(TAG, "showLoadError:")
        val viewFlipper = findViewById<ViewFlipper>(R.id.campaignsFlipper)
        viewFlipper?.displayedChild = 2
        // This mirrors the empty case on the same page, with the empty text hidden so only the
        // error text shows.
        findViewById<TextView>(R.id.campaignsEmptyText)?.gone()
        findViewById<TextView>(R.id.campaignsErrorText)?.visible()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        Log.d(TAG, "onCreate:")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaigns)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.loadCampaigns(ALL_ACTIVE_ELEMENTS)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_campaign, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The chosen item is checked here and the matching branch unchecks the other one, keeping
        // the two filters exclusive. Child 0 is shown while the new load runs.
        item.isChecked = true
        when (item.itemId) {
            R.id.action_actives -> {
                menu?.findItem(R.id.action_all)?.isChecked = false
                findViewById<ViewFlipper>(R.id.campaignsFlipper)?.displayedChild = 0
                presenter.loadCampaigns(ALL_ACTIVE_ELEMENTS)
            }
            R.id.action_all -> {
                menu?.findItem(R.id.action_actives)?.isChecked = false
                findViewById<ViewFlipper>(R.id.campaignsFlipper)?.displayedChild = 0
                presenter.loadCampaigns(ALL_ELEMENTS)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")
        onBackPressed()
        return true
    }

}
