/*
 * Shows the driver's balance screen as a tabbed pager of ride history, today's summary and, when
 * allowed, a wallet. onCreate sets the layout and toolbar, then asks BalancePresenter to decide on
 * the wallet. The presenter calls back into showViewPager, which builds the tabs, swaps the
 * loading view for the pager and rebuilds the menu so the credits entry can appear. Opening a ride
 * from a tab fades the pager out and shows a detail fragment in balanceFrame. Back and up close
 * that detail before they leave the screen.
 */
package com.quaderio.ui.balance

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.credits.CreditsActivity
import com.quaderio.ui.ridehistory.RideHistoryFragment
import com.quaderio.partners.TabFragmentViewPagerAdapter
import com.quaderio.data.ParseRide
import com.quaderio.ui.ridedetail.RideDetailFragment
import com.quaderio.ui.wallet.WalletFragment
import com.quaderio.todaysummary.TodaySummaryFragment
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut

class BalanceActivity : AppCompatActivity(),
    BalanceViewable,
    RideHistoryFragment.InteractionListener,
    TodaySummaryFragment.InteractionListener {

    /**
     * Built with this activity as its view, so the presenter's result comes back through
     * showViewPager.
     */
    private val presenter = BalancePresenter(this)
    private lateinit var fragmentAdapter: TabFragmentViewPagerAdapter
    private val pagerBalance by lazy { findViewById<ViewPager>(R.id.pagerBalance) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
    private val balanceLoading by lazy { findViewById<View>(R.id.balanceLoading) }
    private val balanceFrame by lazy { findViewById<FrameLayout>(R.id.balanceFrame) }
    /**
     * Starts false, so the first menu pass adds no items; showViewPager sets it before the menu is
     * rebuilt.
     */
    private var creditsService = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_balance)

        initToolbar()

        // The wallet check runs asynchronously, and the pager only fades in once showViewPager is
        // called back.
        presenter.init()
    }

    /**
     * The up arrow goes through onBackPressed, so it closes an open ride detail before it leaves
     * the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun initToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun showViewPager(walletEnable: Boolean) {

        // The tab order is fixed: ride history at index 0, today summary at 1, and wallet at 2
        // when it is enabled.
        val fragments: MutableList<TabFragmentViewPagerAdapter.TabFragment> = mutableListOf(
            RideHistoryFragment.newInstance(),
            TodaySummaryFragment.newInstance()
        )

        if(walletEnable)
            fragments.add(WalletFragment.newInstance())

        fragmentAdapter = TabFragmentViewPagerAdapter(
            supportFragmentManager,
            this,
            fragments
        )

        pagerBalance.adapter = fragmentAdapter

        if(walletEnable)
            // With the wallet enabled the screen opens on index 1, today summary; otherwise the
            // pager keeps its first item.
            pagerBalance.currentItem = 1

        tabLayout.setupWithViewPager(pagerBalance)
        pagerBalance.fadeIn()
        balanceLoading.fadeOut()

        // The config is loaded by now; with the credits service the menu offers the credits screen.
        creditsService = AppConfigManager.requireConfig().creditsService
        // Makes onCreateOptionsMenu run again now that creditsService may be true.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (creditsService) menu.add(R.string.credits_title).setOnMenuItemClickListener {
            startActivity(Intent(this, CreditsActivity::class.java))
            true
        }
        return true
    }

    override fun onOpenRideDetails(ride: ParseRide, isFromTodaySummary: Boolean) {
        // The transaction is not put on the back stack, so onBackPressed uses balanceFrame's
        // visibility to close it, and each call replaces any earlier detail fragment.
        supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.balanceFrame,
                    RideDetailFragment.newInstance(
                        ride,
                        ride.isTaximeter,
                        true,
                        isFromTodaySummary
                    ),
                    RideDetailFragment::class.java.simpleName
                )
                .commit()

        balanceFrame.fadeIn()
        pagerBalance.fadeOut()

        supportActionBar?.title = getString(R.string.fragment_ride_detail_title)
    }

    override fun onBackPressed() {
        // While a ride detail is showing, back returns to the tabs and restores the title instead
        // of finishing.
        if (balanceFrame.visibility == View.VISIBLE) {
            balanceFrame.fadeOut()
            pagerBalance.fadeIn()

            supportActionBar?.title = getString(R.string.activity_balance_title)
        } else {
            super.onBackPressed()
        }
    }
}
