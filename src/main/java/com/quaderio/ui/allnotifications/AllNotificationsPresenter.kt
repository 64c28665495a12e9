/*
 * Loads either a news list or the stored notifications and hands the result to a view. load sends
 * the news type to defineNews, which fetches from the network and caches the list and date in the
 * local store, or reads that cache when it is from today. Every other type reads notifications
 * from the Room database once and keeps them in notificationList. View calls are posted to the
 * main thread and cast the view to the interface each step needs, so the view must implement both.
 */
package com.quaderio.ui.allnotifications

import android.util.Log
import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.services.RetrofitClient
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AllNotificationsPresenter<T>(
    private val view: T,
    private val sessionManager: LocalStore,
    private var appRoomDatabase: AppRoomDatabase
): Presenter() {

    companion object {
        private const val TAG = "AllNotificationsPres.. "
    }

    private lateinit var notificationList: List<Notification>

    /**
     * Fixed when the presenter is built, so an instance kept past midnight still compares against
     * the earlier day.
     */
    private var date: String? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        .format(Date())


    //----------------------------------------------------------------------------------------------
    // News
    //----------------------------------------------------------------------------------------------
    private fun defineNews(){
        Log.d(TAG, "defineNews: ")
        // Refreshes at most once per day: a stored date that is missing or from another day forces
        // a network fetch.
        if(sessionManager.getLastNewsDate() != date) {
            loadRemoteNews()
        } else {
            loadLocalNews()
        }
    }


    //----------------------------------------------------------------------------------------------
    // Local List News
    //----------------------------------------------------------------------------------------------
    private fun loadLocalNews() {
        Log.d(TAG, "loadLocalNews: ")
        launch {
            try {
                val localNewsList = sessionManager.getNewsList()

                // A missing cached list is shown as an empty list, not as an error.
                if(localNewsList == null) {
                    runOnMainThread { (view as AllNotificationsListViewable).showList(ArrayList()) }
                } else {
                    runOnMainThread { (view as AllNotificationsListViewable).showList(localNewsList) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { (view as AllNotificationsListViewable).showMessageErrorList() }
            }
        }
    }


    //----------------------------------------------------------------------------------------------
    // Remote List News
    //----------------------------------------------------------------------------------------------
    private fun loadRemoteNews(){
        Log.d(TAG, "loadRemoteNews: ")
        val call = RetrofitClient.build().getNews()
        call.enqueue(object : Callback<List<Notification>> {
            override fun onFailure(call: Call<List<Notification>>, t: Throwable) {
                runOnMainThread { (view as AllNotificationsListViewable).showMessageErrorList() }
            }

            override fun onResponse(call: Call<List<Notification>>, response: Response<List<Notification>>) {
                val newsList = response.body()
                // Retrofit returns a null body for unsuccessful responses, so this shows an empty
                // list and leaves the date unsaved, and the next load retries the network.
                if (newsList == null) {
                    runOnMainThread { (view as AllNotificationsListViewable).showList(ArrayList()) }
                } else {
                    // The date is saved in the same step as the list, so a matching date on a
                    // later load means the cache was filled.
                    sessionManager.setLastNewsDate(date)
                    sessionManager.setNewsList(ArrayList(newsList))
                    runOnMainThread { (view as AllNotificationsListViewable).showList(newsList) }
                }
            }
        })
    }


    //----------------------------------------------------------------------------------------------
    // Notifications
    //----------------------------------------------------------------------------------------------
    private fun getNotifications() {
        Log.d(TAG, "getNotifications: ")
        // Queried only on the first call, so database changes made later are not seen by this
        // presenter instance.
        if (!::notificationList.isInitialized) {
            notificationList = appRoomDatabase.notificationDao().getAllNotifications()
        }
    }

    private fun loadNotifications() = launch {
        Log.d(TAG, "loadNotifications: ")
        getNotifications()
        val notifications = notificationList

        // Unlike the news path, an empty result shows the empty-list message instead of an empty
        // list.
        if (notifications.isEmpty()) {
            runOnMainThread { (view as AllNotificationsListViewable).showMessageEmptyList() }
        } else {
            runOnMainThread { (view as AllNotificationsListViewable).showList(notifications) }
        }
    }


    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------
    fun load(type: String){
        Log.d(TAG, "initList: type: $type")
        // Any type other than the news type goes to the notification path.
        if(type == AllNotificationsListFragment.ListType.NewsList.getType()) {
            defineNews()

        } else {
            loadNotifications()
        }
    }

    fun loadLastNotification() = launch {
        Log.d(TAG, "loadNewNotification: ")
        getNotifications()

        // Opens the element at index 0 in the DAO's order, and does nothing when there are no
        // notifications.
        if(::notificationList.isInitialized && notificationList.isNotEmpty()) {
            runOnMainThread { (view as AllNotificationsViewable).openNotificationDetails(notificationList[0]) }
        }
    }

}
