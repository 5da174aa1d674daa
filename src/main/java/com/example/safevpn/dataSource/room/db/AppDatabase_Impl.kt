/*
 * Supplies the Room database's runtime pieces: a change tracker for the SplitTunnelingAppModel
 * table, an open delegate, empty migration sets, a converter map and one shared split-tunneling
 * DAO.
 */
package com.example.safevpn.dataSource.room.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.SplitTunnelingAppDao
import dao.SplitTunnelingAppDaoImpl
import delegate.AppDatabaseOpenHelper
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on first access and then reused, so every call to splitTunnelingAppDao returns the
     * same instance.
     */
    private val daoLazy: Lazy<SplitTunnelingAppDao> =
        lazy { SplitTunnelingAppDaoImpl(this@AppDatabase_Impl) }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap =
            LinkedHashMap<String, String>()
        val viewTable =
            LinkedHashMap<String, Set<String>>()
        // Only SplitTunnelingAppModel is tracked, and there are no shadow tables or views, so
        // observers are notified only for writes to that table.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTable,
            "SplitTunnelingAppModel"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val openHelper =
            AppDatabaseOpenHelper(this)
        return openHelper
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val dbMap =
            mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO is registered with an empty list, so it needs no type converters.
        dbMap.put(
            SplitTunnelingAppDao::class,
            emptyList()
        )
        return dbMap
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun splitTunnelingAppDao(): SplitTunnelingAppDao {
        val _dao = daoLazy.value
        return _dao

    }


}
