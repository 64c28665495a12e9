/*
 * Shows one history list of notifications, picked by a ListType passed in the arguments under
 * TYPE_KEY. Once the view exists, it shows a loading overlay that blocks touches and has a
 * presenter, built from the local store and the Room database, load that list's type string. The
 * view methods showList, showMessageEmptyList and showMessageErrorList each hide the overlay
 * first, then use a ViewFlipper to show either the list or an alert. Item taps go to the host when
 * it implements InteractionListener.
 */
package com.quaderio.ui.allnotifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.partners.NotificationHistoryAdapter
import com.quaderio.utils.gone
import com.quaderio.utils.visible

class AllNotificationsListFragment : Fragment(), AllNotificationsListViewable,
    NotificationHistoryAdapter.OnItemClickListener {
    companion object {
        private const val NEWS_LIST_NAME = "NewsList"
        private const val NOTIFICATIONS_LIST_NAME = "NotificationsList"
        const val TYPE_KEY = "TYPE"
    }

    private var listener: InteractionListener? = null
    private var adapter: NotificationHistoryAdapter? = null
    /**
     * Clears the not-touchable flag that showLoading set, so the window takes input again; it runs
     * only when the overlay view is found.
     */
    private fun hideLoading(){
        view?.findViewById<RelativeLayout>(R.id.loadingOverlay)?.apply {
            gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun showLoading(){
        view?.findViewById<RelativeLayout>(R.id.loadingOverlay)?.apply {
            visible()
            // Blocks touches on the window while loading
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Assigned only in onViewCreated when a ListType argument exists, so reading it in any other
     * case would throw.
     */
    private lateinit var presenter: AllNotificationsPresenter<AllNotificationsListViewable>

    interface InteractionListener {
        fun openNotificationDetails(notification: Notification)
    }

    /**
     * getType gives the string handed to presenter.load, and getTitleResId gives the string
     * resource for the matching tab title.
     */
    enum class ListType() {
        NewsList {
            override fun getType(): String = NEWS_LIST_NAME
            override fun getTitleResId() = R.string.fragment_all_notifications_tab_title_news
        },
        NotificationsList {
            override fun getType(): String = NOTIFICATIONS_LIST_NAME
            override fun getTitleResId() = R.string.fragment_all_notifications_tab_title_notifications
        };

        abstract fun getType(): String
        abstract fun getTitleResId(): Int
    }

    override fun onItemClicked(notification: Notification) {
        listener?.openNotificationDetails(notification)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement InteractionListener gets no callback, so item taps are
        // ignored.
        if (context is InteractionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_allnotifications_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no TYPE argument, no presenter is created and nothing loads.
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(TYPE_KEY) as ListType?)?.let { type ->
            showLoading()
            presenter = AllNotificationsPresenter(
                this,
                LocalStore.getInstance(),
                AppRoomDatabase.get(activity)
            )
            presenter.load(type.getType())
        }
    }

    override fun showList(notificationList: List<Notification>) {
        hideLoading()
        // Once the view is gone, this returns after only hiding the overlay.
        val recycler = view?.findViewById<RecyclerView>(R.id.notificationsRecycler) ?: return
        if (notificationList.isEmpty()) {
            showMessageEmptyList()
        } else {
            adapter =
                NotificationHistoryAdapter(notificationList.toTypedArray(), this)
            recycler.adapter = adapter
            view?.findViewById<ViewFlipper>(R.id.contentFlipper)?.apply {
                // The flipper is on the emptyAlert child only after an earlier empty or error
                // result called showNext; showPrevious moves back one child so the newly set list
                // shows again.
                if (currentView?.id == R.id.emptyAlert) {
                    showPrevious()
                }
            }
        }
    }

    override fun showMessageErrorList() {
        hideLoading()
        // showNext moves one child forward from the current one, so both the empty case and the
        // error case land on the alert panel; only the error case changes its text.
        requireView().findViewById<ViewFlipper>(R.id.contentFlipper).showNext()
        requireView().findViewById<TextView>(R.id.alertMessage).text =
            getString(R.string.fragment_all_notifications_error_alert)
    }

    override fun showMessageEmptyList() {
        hideLoading()
        requireView().findViewById<ViewFlipper>(R.id.contentFlipper).showNext()
    }

    /**
     * For NewsList this returns "NewsList"; it returns null when no ListType argument is set.
     */
    fun getType(): String? {
        return (arguments?.getSerializable(TYPE_KEY) as ListType?)?.getType()
    }
}
