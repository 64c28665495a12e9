/*
 * Builds the single Room database that holds the track and notification tables and hands it out
 * through get. The first call must pass a context, and later calls reuse the stored instance.
 * Older database files reach schema version 5 by running the four step migrations one after
 * another.
 */
package com.quaderio.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quaderio.data.db.dao.NotificationDAO
import com.quaderio.data.db.dao.TrackDAO
import com.quaderio.data.db.models.Notification
import com.quaderio.data.db.models.Track

@Database(entities = [Track::class, Notification::class], version = 5, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {
  abstract fun trackDAO(): TrackDAO
  abstract fun notificationDao(): NotificationDAO

  companion object{
    /**
     * Stays null until a call to get supplies a context, then holds the built instance for every
     * later call.
     */
    private var db: AppRoomDatabase? = null
    /**
     * Adds the notification table. Its columns must match what Room expects for the Notification
     * entity, or Room's schema check fails when the database opens.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
          "CREATE TABLE `notification` (" +
            "`id` INTEGER NOT NULL, " +
            "`title` TEXT, " +
            "`message` TEXT, " +
            "`was_read` INTEGER NOT NULL, " +
            "`created_at` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"
        )
      }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
          "ALTER TABLE track " +
            "ADD COLUMN idRace " +
            "TEXT"
        )
      }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // Each added column is nullable TEXT, so rows already stored get NULL in it.
        database.execSQL("ALTER TABLE track ADD COLUMN accuracy TEXT")
        database.execSQL("ALTER TABLE track ADD COLUMN speed TEXT")
        database.execSQL("ALTER TABLE track ADD COLUMN age TEXT")
      }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE track ADD COLUMN waypoint TEXT")
      }
    }

    /**
     * Calling without a context before any call that passed one throws an Error. Once the database
     * is built, the context argument is ignored.
     */
    fun get(context: Context? = null): AppRoomDatabase {
      if (db === null) {
        if (context === null) {
          throw Error("AppRoomDatabase is not initialized. You must provide a context")
        }
        // Room runs the migrations in sequence, so a version 1 file goes through 1→2, 2→3, 3→4 and
        // 4→5. The destructive fallback drops and recreates the tables only when no registered
        // path covers the version change.
        db = Room.databaseBuilder(
          context.applicationContext,
          AppRoomDatabase::class.java,
          "app-room-database"
        )
          .fallbackToDestructiveMigration()
          .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
          .build()
      }

      return db as AppRoomDatabase
    }
  }
}
