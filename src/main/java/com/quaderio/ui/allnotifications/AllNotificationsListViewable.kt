package com.quaderio.ui.allnotifications

import com.quaderio.data.db.models.Notification

/**
 * A tab of the notification centre; the presenter casts its view to this type.
 */
interface AllNotificationsListViewable {
    fun showList(notificationList: List<Notification>)
    fun showMessageErrorList()
    fun showMessageEmptyList()
}
