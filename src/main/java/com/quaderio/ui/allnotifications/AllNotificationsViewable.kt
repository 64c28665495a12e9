/*
 * Lets the presenter ask its view to open one notification's details.
 */
package com.quaderio.ui.allnotifications

import com.quaderio.data.db.models.Notification

interface AllNotificationsViewable {
    fun openNotificationDetails(notification: Notification)
}
