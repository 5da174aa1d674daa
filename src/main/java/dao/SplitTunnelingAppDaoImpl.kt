/*
 * Implements the DAO with hand-written statements, each run through Room's performBlocking.
 * Inserts and deletes go through reusable adapters that bind a row's values to the statement.
 * Reads walk a cursor-like statement and build models from the columns found by name. Each call
 * blocks the calling thread.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel

/**
 * [SplitTunnelingAppDao] as Room's code generator would write it.
 */
class SplitTunnelingAppDaoImpl(private val db: RoomDatabase) : SplitTunnelingAppDao {

    /**
     * With INSERT OR REPLACE, a row that clashes on a unique key replaces the stored one instead
     * of failing. Bind indexes start at 1.
     */
    private val insertAdapter = object : EntityInsertAdapter<SplitTunnelingAppModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SplitTunnelingAppModel` (`appName`,`appPkgName`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SplitTunnelingAppModel) {
            statement.bindText(1, entity.appName)
            statement.bindText(2, entity.appPkgName)
        }
    }

    /**
     * Matches only on appPkgName, so appName plays no part in deletes.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<SplitTunnelingAppModel>() {
        override fun createQuery(): String = "DELETE FROM `SplitTunnelingAppModel` WHERE `appPkgName` = ?"

        override fun bind(statement: SQLiteStatement, entity: SplitTunnelingAppModel) {
            statement.bindText(1, entity.appPkgName)
        }
    }

    override fun addApp(app: SplitTunnelingAppModel) {
        // The arguments mean not read-only and inside a transaction.
        performBlocking(db, false, true) { connection -> insertAdapter.insert(connection, app) }
    }

    override fun removeApp(app: SplitTunnelingAppModel) {
        performBlocking(db, false, true) { connection -> deleteAdapter.handle(connection, app) }
    }

    /**
     * A read-only query run without a transaction.
     */
    override fun getAllApps(): List<SplitTunnelingAppModel> =
        performBlocking(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM SplitTunnelingAppModel")
            try {
                // Columns are looked up by name once, before the loop. A missing column throws.
                val nameIndex = getColumnIndexOrThrow(statement, "appName")
                val pkgIndex = getColumnIndexOrThrow(statement, "appPkgName")
                val apps = mutableListOf<SplitTunnelingAppModel>()
                // step returns false after the last row, so an empty table gives an empty list.
                while (statement.step()) {
                    apps.add(SplitTunnelingAppModel(statement.getText(nameIndex), statement.getText(pkgIndex)))
                }
                apps
            } finally {
                // The statement is closed even if reading a row throws.
                statement.close()
            }
        }
}
