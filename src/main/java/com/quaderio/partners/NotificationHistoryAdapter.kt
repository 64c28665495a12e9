/*
 * Adapts notifications to TwoLineAdapter by copying the given array into a mutable list, so later
 * changes to the array do not reach the rows. Taps go to onItemClicked.
 */
package com.quaderio.partners

import com.quaderio.data.db.models.Notification

/** Rows of the notification centre's tabs: title and message. */
class NotificationHistoryAdapter(items: Array<Notification>, listener: OnItemClickListener) : TwoLineAdapter<Notification>(
    items.toMutableList(), { notification, title, message -> title.text = notification.title; message.text = notification.message }, listener::onItemClicked
) {
    interface OnItemClickListener {
        fun onItemClicked(notification: Notification)
    }
}
