/*
 * Room queries over the track table: inserting and deleting points, and reading them ordered by
 * id, either all of them or filtered by race id and track id.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.quaderio.data.db.models.Track

@Dao
interface TrackDAO {

  /**
   * Returns the row id of the new row.
   */
  @Insert
  fun insert(track: Track): Long

  /**
   * Room matches the row to delete by its primary key.
   */
  @Delete
  fun delete(track: Track)

  @Query("DELETE FROM track WHERE 1=1")
  fun clear()

  @Query("SELECT * FROM track ORDER BY id ASC")
  fun getAllPoints(): List<Track>

  /**
   * SQL equality never matches NULL, so a null raceId returns an empty list.
   */
  @Query("SELECT * FROM track  WHERE idRace=:raceId ORDER BY id ASC")
  fun getAllPoints(raceId: String?): List<Track>

  @Query("SELECT * FROM track ORDER BY id ASC LIMIT 1")
  fun getFirst(): Track

  @Query("SELECT * FROM track ORDER BY id DESC LIMIT 1")
  fun getLast(): Track

  @Query("SELECT COUNT(*) FROM track")
  fun count(): Long

  /**
   * Returns the newest row whose track_id is 'track1'.
   */
  @Query("SELECT * FROM track WHERE track_id = 'track1' ORDER BY id DESC LIMIT 1")
  fun getEmbarkPoint(): Track

  @Query("SELECT * FROM track WHERE track_id = :trackId ORDER BY id ASC")
  fun getTrackRouteByTrackId(trackId: String): List<Track>

  @Query("SELECT * FROM track WHERE idRace=:raceId AND track_id = :trackId ORDER BY id ASC")
  fun getTrackRouteByRaceId(raceId: String?, trackId: String): List<Track>
}
