package com.quaderio.data.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A location fix during a ride (table "track"). trackId is "track1" on the way to the client,
 * "track2" with the client; waypoint holds the address of a reached waypoint.
 */
@Entity(tableName = "track")
data class Track(
  @PrimaryKey(autoGenerate = true) var id: Long,
  @ColumnInfo(name = "track_id") var trackId: String,
  var lat: Double,
  var lon: Double,
  @ColumnInfo(name = "created_at") var createdAt: Long,
  @ColumnInfo(name = "idRace") var rideId: String?,
  var accuracy: String?,
  var speed: String?,
  var age: String?,
  var waypoint: String?
) {
  /** A fix recorded by the tracking service; bearing has no column. */
  @Ignore constructor(
    latitude: Double, longitude: Double, createdAt: Long, trackId: String, rideId: String?, accuracy: String?,
    speed: String?, bearing: String?
  ) : this(0, trackId, latitude, longitude, createdAt, rideId, accuracy, speed, null, null)

  /** A reached waypoint; altitude has no column. */
  @Ignore constructor(
    latitude: Double, longitude: Double, timestamp: Long, trackId: String, accuracy: String?, description: String?,
    rideId: String?, speed: String?, altitude: String?
  ) : this(0, trackId, latitude, longitude, timestamp, rideId, accuracy, speed, null, description)
}
