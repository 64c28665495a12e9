/*
 * Loads one notification by id for a NotificationViewable and rejects id 0 at once. Otherwise it
 * reads the row in a coroutine, marks it read when needed and hands it back on the main thread.
 */
package com.quaderio.notificationdetails

import com.quaderio.core.base.Presenter
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class NotificationDetailsPresenter(private val view: NotificationViewable, dataBase: AppRoomDatabase) : Presenter() {

    private val dataBase: AppRoomDatabase;

    init {
        this.dataBase = dataBase;
    }

    fun getNotification(id: Int) {
        if(id == 0) {
            view.showInvalidNotification();
            return;
        }
        // Room refuses the main thread: read and mark off it, show on it.
        launch {
         var notification = dataBase.notificationDao().get(id);
        // Only unread rows with a null type are marked; the object passed on was read before the
        // update and still holds wasRead 0.
        if(notification.wasRead == 0 && notification.type == null) dataBase.notificationDao().updateWasReadToTrue(notification.id);
        runOnMainThread { view.showNotification(notification) };
        }
    }
}
