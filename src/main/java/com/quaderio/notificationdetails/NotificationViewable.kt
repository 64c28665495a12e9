/*
 * Presenter callbacks: show a loaded notification or report an invalid id.
 */
package com.quaderio.notificationdetails

import com.quaderio.data.db.models.Notification

interface NotificationViewable {
    fun showInvalidNotification();
    fun showNotification(notification: Notification);
}
