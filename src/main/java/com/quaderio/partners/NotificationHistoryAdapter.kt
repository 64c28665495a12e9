package com.quaderio.partners

import com.quaderio.data.db.models.Notification

/** Rows of the notification centre's tabs: title and message. The flag is false from every caller and changes nothing. */
class NotificationHistoryAdapter(items: Array<Notification>, listener: OnItemClickListener, flag: Boolean) : TwoLineAdapter<Notification>(
    items.toMutableList(), { notification, title, message -> title.text = notification.title; message.text = notification.message }, listener::onItemClicked
) {
    interface OnItemClickListener {
        fun onItemClicked(notification: Notification)
    }
}
