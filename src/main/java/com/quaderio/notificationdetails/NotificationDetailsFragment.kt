/*
 * Shows one notification's title, optional image and scrollable message. The fragment is built
 * through newInstance, which packs the notification into its arguments. When the view is created,
 * the fragment either shows a packed copy at once or asks NotificationDetailsPresenter to load the
 * notification by id. The presenter then calls back showNotification or showInvalidNotification.
 */
package com.quaderio.notificationdetails

import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mobapps.driver.rubbex.R
import com.quaderio.core.base.BaseFragment
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.utils.gone
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.visible

class NotificationDetailsFragment : BaseFragment(), NotificationViewable {

    private lateinit var presenter: NotificationDetailsPresenter;
    /**
     * Each read of these three properties runs findViewById again, and requireView throws if the
     * view is not created yet or is already destroyed.
     */
    private val notificationTitle: TextView get() = requireView().findViewById(R.id.notificationTitle)
    private val notificationImage: ImageView get() = requireView().findViewById(R.id.notificationImage)
    private val notificationMessage: TextView get() = requireView().findViewById(R.id.notificationMessage)

    companion object {
        private const val NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY"
        private const val NEWS_KEY = "NEWS_KEY"

        // The id is always stored; only when it is 0 is the whole notification also written as
        // JSON under NEWS_KEY.
        fun newInstance(notification: Notification): NotificationDetailsFragment {
            val fragment = NotificationDetailsFragment();
            val args = Bundle();
            args.putInt(NOTIFICATION_ID_KEY, notification.id);
            // News items are not stored in Room (id 0), so they travel whole.
            if (notification.id == 0) args.putString(NEWS_KEY, Gson().toJson(notification))
            fragment.arguments = args;
            return fragment;
        }
    }

    /**
     * The presenter calls this for id 0, on the thread that called getNotification, which here is
     * the one running onViewCreated.
     */
    override fun showInvalidNotification() {
        showToast(R.string.fragment_notification_details_generic_error_message);
        // Leave the screen shortly after the error message is shown
        Handler().postDelayed({ activity?.onBackPressed() }, 500);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_details, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        notificationMessage.movementMethod = ScrollingMovementMethod();
        // A new presenter is made each time the view is created, and it holds this fragment as its
        // view.
        presenter = NotificationDetailsPresenter(this, AppRoomDatabase.get(requireContext()));
        arguments?.let {
            val notificationId = it.getInt(NOTIFICATION_ID_KEY);
            val news = it.getString(NEWS_KEY)
            // Example: a news item with id 0 has its JSON decoded and shown without the database,
            // while id 5 goes to the presenter to load row 5; a missing NEWS_KEY with id 0 ends in
            // showInvalidNotification.
            if (news != null) showNotification(Gson().fromJson(news, Notification::class.java)) else
            presenter.getNotification(notificationId);
        };

    }

    override fun showNotification(notification: Notification) {
        context?.let {
            // Every view update is skipped when isActivityAlive reports false for this context.
            if (!isActivityAlive(it)) return;

            // An empty or null title hides the title view, and the image is loaded and made
            // visible only for a non-empty URL.
            if(notification.title.isNullOrEmpty()){
                notificationTitle?.gone();
            } else {
                notificationTitle?.text = notification.title;
            }

            if(!notification.imageUrl.isNullOrEmpty()){
                Glide.with(this)
                    .load(notification.imageUrl)
                    .into(notificationImage)
                notificationImage?.visible();
            }

            // The message is set even when it is null.
            notificationMessage?.text = notification.message;
        }

    }

}
