/*
 * Room's open delegate for schema version 1 of AppDatabase, with one table. The two equal hash
 * arguments are the identity hashes Room compares with the one stored in the database file. Room
 * calls createAllTables for a new file and dropAllTables for a destructive reset. It calls
 * onValidateSchema after creation or migration and onOpen once the connection is ready.
 */
package delegate

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.safevpn.dataSource.room.db.AppDatabase

/**
 * Creates, checks and opens the schema of [AppDatabase] (version 1): the table
 * `SplitTunnelingAppModel` keyed by package name. Room keeps its identity table itself.
 */
class AppDatabaseOpenHelper(private val db: AppDatabase) :
    RoomOpenDelegate(1, "196c9bf28cb5bde68a4f45e0cde80f55", "196c9bf28cb5bde68a4f45e0cde80f55") {

    override fun createAllTables(connection: SQLiteConnection) {
        // appPkgName is the primary key, so two rows can never share a package name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SplitTunnelingAppModel` (`appName` TEXT NOT NULL, `appPkgName` TEXT NOT NULL, PRIMARY KEY(`appPkgName`))")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets a reset run on a file that never had the table.
        connection.execSQL("DROP TABLE IF EXISTS `SplitTunnelingAppModel`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so Room can notify queries when the table
        // changes. It runs on every open, before any query.
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's standard pre-migration step, run before any migration touches the tables.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        // The fourth argument is the primary-key position: 0 means appName is not part of the key.
        columns["appName"] = TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Position 1 makes appPkgName the first and only key column, matching PRIMARY KEY in
        // createAllTables.
        columns["appPkgName"] = TableInfo.Column("appPkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        // No foreign keys and no indices are expected, so an index added to the file by other
        // means fails validation.
        val expected = TableInfo("SplitTunnelingAppModel", columns, mutableSetOf(), mutableSetOf())
        val existing = TableInfo.read(connection, "SplitTunnelingAppModel")
        // TableInfo equality compares the name, columns, foreign keys and indices. On any
        // difference the invalid result carries both descriptions, and Room refuses to open the
        // database.
        if (expected != existing) {
            return RoomOpenDelegate.ValidationResult(false, "SplitTunnelingAppModel(com.example.safevpn.domainLayer.models.SplitTunnelingAppModel).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
