package com.quaderio.ui.allnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfig2
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.adapters.MessagesPagerAdapter
import com.quaderio.ui.allnotifications.AllNotificationsListFragment.ListType.NewsList
import com.quaderio.ui.allnotifications.AllNotificationsListFragment.ListType.NotificationsList
import com.quaderio.ui.notificationdetail.NotificationDetailFragment
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import kotlinx.android.synthetic.main.activity_allnotifications.*

class AllNotificationsActivity : AppCompatActivity(), AllNotificationsViewable,
        AllNotificationsListFragment.InteractionListener {

    companion object {
        /**
         * Only the presence of "alert" is checked in onCreate, so even a null message routes to
         * the single-notification path.
         */
        fun getAlertIntent(context: Context?, message: String?): Intent =
                Intent(context, AllNotificationsActivity::class.java).apply {
                    putExtra("alert", message)
                }
    }

    private var adapter: MessagesPagerAdapter? = null

    private lateinit var presenter: AllNotificationsPresenter<AllNotificationsViewable>

    private fun getTabTitle(position: Int): String? {
        val type = adapter?.getTitleAt(position)
        return when (type) {
            NewsList.type -> {
                getString(NewsList.titleResId)
            }
            NotificationsList.type -> {
                getString(NotificationsList.titleResId)
            }
            else -> {
                null
            }
        }
    }

    private fun initViews() {
        adapter = MessagesPagerAdapter(this)
        view_pager2.adapter = adapter
        TabLayoutMediator(tab_layout, view_pager2) { tab, position: Int ->
            tab.A(getTabTitle(position))
        }.attach()
    }

    override fun openNotificationDetails(notification: Notification) {
        // The detail fragment is shown in frame over the list; onSupportNavigateUp reverses these
        // fades.
        supportFragmentManager.r()
                .E(R.id.frame,
                        NotificationDetailFragment.newInstance(notification),
                        NotificationDetailFragment::class.java.simpleName)
                .r()
        frame.fadeIn()
        list.fadeOut()
    }

    override fun onBackPressed() {
        // When opened as the only activity in the task, back starts SplashActivity instead of
        // leaving the app.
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
            c0(true)
            Y(true)
        }
        // In alert mode initViews is skipped, so adapter stays null and the tabbed list is never
        // built.
        if (intent.hasExtra("alert")) {
            presenter = AllNotificationsPresenter(this,
                            AppConfig2.getInstance(),
                            AppRoomDatabase.get(this))

            presenter.loadLastNotification()
        } else {
            initViews()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The adapter check keeps alert mode, which has no list to return to, on the back path.
        if (frame.visibility == View.VISIBLE && adapter != null) {
            list?.fadeIn()
            frame?.fadeOut()
        } else {
            onBackPressed()
        }
        return true
    }
}
