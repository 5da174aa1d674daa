package com.example.safevpn.dataSource.room.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import dao.SplitTunnelingAppDao

/**
 * The app's database: one table, `SplitTunnelingAppModel`, holding the apps the user leaves out
 * of the VPN. [AppDatabase_Impl] is what Room's code generator would write for it.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun splitTunnelingAppDao(): SplitTunnelingAppDao

    override fun clearAllTables() {
        // Every table must be named here; one left out keeps its rows when clearAllTables runs.
        super.performClear(false, "SplitTunnelingAppModel")
    }

    /** For the open delegate, which is a class of its own: starts change tracking on a connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The app's one database, built on first use. */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so two first callers build one database;
                // applicationContext keeps no activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "safevpn_database")
                    .build()
                    .also { instance = it }
            }
    }
}
