/*
 * Room queries for the notification table: counting rows, inserting one, fetching one or all, and
 * marking a row as read.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quaderio.data.db.models.Notification

@Dao
interface NotificationDAO {
  @Query("SELECT COUNT(*) FROM notification")
  fun count(): Long

  @Insert
  fun insert(notification: Notification)

  @Query("SELECT * FROM  notification WHERE id = :id LIMIT 1")
  fun get(id: Int): Notification

  /**
   * Highest id first.
   */
  @Query("SELECT * FROM notification ORDER BY id DESC")
  fun getAllNotifications(): List<Notification>

  /**
   * Sets the flag to 1; an id with no matching row changes nothing.
   */
  @Query("UPDATE notification SET was_read = 1 WHERE id = :id")
  fun updateWasReadToTrue(id: Int)
}
