package com.quaderio.data.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A received push message (table "notification"), also the shape of a news item. imageUrl and type
 * come only with news and have no column.
 */
@Entity(tableName = "notification")
data class Notification(
  @PrimaryKey(autoGenerate = true) var id: Int,
  var title: String?,
  var message: String?,
  @ColumnInfo(name = "was_read") var wasRead: Int,
  @ColumnInfo(name = "created_at") var receiveTime: Long
) {
  @Ignore var imageUrl: String? = null
  @Ignore var type: String? = null

  @Ignore constructor(title: String?, body: String?, receiveTime: Long) : this(0, title, body, 0, receiveTime)
}
