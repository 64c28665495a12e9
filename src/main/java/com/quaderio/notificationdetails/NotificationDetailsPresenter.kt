package com.quaderio.notificationdetails

import com.quaderio.data.db.AppRoomDatabase

class NotificationDetailsPresenter(private val view: NotificationViewable, dataBase: AppRoomDatabase) {

    private val dataBase: AppRoomDatabase;

    init {
        this.dataBase = dataBase;
    }

    fun getNotification(id: Int) {
        // 0 is what the fragment reads when no id was stored, so it counts as no notification.
        if(id == 0) {
            view.showInvalidNotification();
            return;
        }
         var notification = dataBase.notificationDao().get(id);
        // Only unread notifications without a type are marked read on opening.
        if(notification.wasRead == 0 && notification.type == null) dataBase.notificationDao().updateWasReadToTrue(notification.id);
        view.showNotification(notification);
    }
}
