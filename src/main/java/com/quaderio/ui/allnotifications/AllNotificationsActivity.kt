/*
 * Shows notifications in one of two modes, chosen in onCreate. When the launch intent carries the
 * "alert" extra set by getAlertIntent, a presenter loads the last notification. Otherwise a
 * ViewPager2 is built with tabs titled by list type. Opening a notification swaps a details
 * fragment into the frame and fades the list out. Up navigation reverses that swap only when the
 * pager adapter exists, and otherwise behaves like back.
 */
package com.quaderio.ui.allnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.partners.NotificationsPagerAdapter
import com.quaderio.ui.allnotifications.AllNotificationsListFragment.ListType.NewsList
import com.quaderio.ui.allnotifications.AllNotificationsListFragment.ListType.NotificationsList
import com.quaderio.notificationdetails.NotificationDetailsFragment
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut

class AllNotificationsActivity : AppCompatActivity(), AllNotificationsViewable,
        AllNotificationsListFragment.InteractionListener {

    companion object {
        fun getAlertIntent(context: Context?, message: String?): Intent =
                Intent(context, AllNotificationsActivity::class.java).apply {
                    putExtra("alert", message)
                }
    }

    /**
     * Stays null in alert mode, because initViews runs only without the "alert" extra;
     * onSupportNavigateUp uses this to tell the two modes apart.
     */
    private var adapter: NotificationsPagerAdapter? = null
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager2) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout) }
    private val frame by lazy { findViewById<View>(R.id.frame) }
    private val list by lazy { findViewById<View>(R.id.list) }

    /**
     * Assigned only in alert mode, so it must not be touched after a launch without the "alert"
     * extra.
     */
    private lateinit var presenter: AllNotificationsPresenter<AllNotificationsViewable>

    /**
     * Maps the adapter's type key at a position to its localized title; an unknown key gives null
     * and the tab gets no text.
     */
    private fun getTabTitle(position: Int): String? {
        val type = adapter?.getTitleAt(position)
        return when (type) {
            NewsList.getType() -> {
                getString(NewsList.getTitleResId())
            }
            NotificationsList.getType() -> {
                getString(NotificationsList.getTitleResId())
            }
            else -> {
                null
            }
        }
    }

    private fun initViews() {
        adapter = NotificationsPagerAdapter(this)
        viewPager.adapter = adapter
        // The mediator calls getTabTitle for each position, so the adapter must be assigned before
        // attach.
        TabLayoutMediator(tabLayout, viewPager) { tab, position: Int ->
            tab.setText(getTabTitle(position))
        }.attach()
    }

    override fun openNotificationDetails(notification: Notification) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame,
                        NotificationDetailsFragment.newInstance(notification),
                        NotificationDetailsFragment::class.java.simpleName)
                .commit()
        frame.fadeIn()
        list.fadeOut()
    }

    override fun onBackPressed() {
        // Finishing a task-root instance would leave nothing beneath it, so the splash screen is
        // started before this activity finishes.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allnotifications)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        if (intent.hasExtra("alert")) {
            presenter = AllNotificationsPresenter(this,
                            LocalStore.getInstance(),
                            AppRoomDatabase.get(this))

            presenter.loadLastNotification()
        } else {
            initViews()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (frame.visibility == View.VISIBLE && adapter != null) {
            list?.fadeIn()
            frame?.fadeOut()
        } else {
            onBackPressed()
        }
        return true
    }
}
