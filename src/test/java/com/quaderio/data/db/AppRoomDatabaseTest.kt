/*
 * Creates a version-1 database file by hand, with only a track table and one row, and then opens
 * it through AppRoomDatabase.get so that the upgrade runs. After the upgrade the old row is still
 * there next to newly inserted rows, and the notification table exists. The DAO calls run on a
 * separate thread that is joined before asserting, since Room refuses queries on the main thread
 * by default.
 */
package com.quaderio.data.db

import android.database.sqlite.SQLiteDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.data.db.models.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppRoomDatabaseTest {

    @Test
    fun firstVersionUpgradesToTheEntitiesAndKeepsItsTrack() {
        val app = RuntimeEnvironment.getApplication()
        // Room opens the database under this name, so the file must sit at the path
        // getDatabasePath gives. mkdirs creates the databases folder, which a fresh Robolectric
        // app does not have yet.
        val file = app.getDatabasePath("app-room-database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE track (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, track_id TEXT NOT NULL, " +
                "lat REAL NOT NULL, lon REAL NOT NULL, created_at INTEGER NOT NULL)")
            it.execSQL("INSERT INTO track (track_id, lat, lon, created_at) VALUES ('track1', -22.9, -47.06, 1)")
            it.version = 1
        }

        val db = AppRoomDatabase.get(app)
        lateinit var tracks: List<Track>
        lateinit var notifications: List<Notification>
        thread {
            db.trackDAO().insert(Track(-22.91, -47.07, 2L, "track2", "ride1", "5.0", "3.2", "90"))
            db.notificationDao().insert(Notification("Aviso", "Nova campanha", 3L))
            tracks = db.trackDAO().getAllPoints()
            notifications = db.notificationDao().getAllNotifications()
        }.join()
        assertEquals(listOf("track1", "track2"), tracks.map { it.trackId })
        assertEquals("ride1", tracks[1].rideId)
        assertEquals("Nova campanha", notifications.single().message)
        // A new notification starts unread, stored as 0 in wasRead.
        assertEquals(0, notifications.single().wasRead)
    }
}
