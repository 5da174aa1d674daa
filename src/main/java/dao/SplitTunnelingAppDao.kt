package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel

/**
 * The apps left out of the VPN. Each call blocks, so it runs off the main thread.
 */
@Dao
interface SplitTunnelingAppDao {

    /** Stores [app]; an app already stored is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addApp(app: SplitTunnelingAppModel)

    /**
     * Deletes the stored row with the same primary key. If there is none, nothing changes.
     */
    @Delete
    fun removeApp(app: SplitTunnelingAppModel)

    /**
     * With no ORDER BY, the rows come back in the order SQLite returns them.
     */
    @Query("SELECT * FROM SplitTunnelingAppModel")
    fun getAllApps(): List<SplitTunnelingAppModel>
}
