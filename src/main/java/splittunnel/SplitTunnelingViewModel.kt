package splittunnel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.example.safevpn.dataSource.room.db.AppDatabase
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel

/**
 * The apps the user leaves out of the VPN, as stored in the app's database. Each call blocks on
 * the database, so callers run it off the main thread.
 */
class SplitTunnelingViewModel(application: Application) : AndroidViewModel(application) {

    private val dao = AppDatabase.getInstance(application).splitTunnelingAppDao()

    fun fetch(): List<SplitTunnelingAppModel> = dao.getAllApps()

    /**
     * The table's key is appPkgName, so a package has at most one row.
     */
    fun addTunnelingApp(app: SplitTunnelingAppModel) = dao.addApp(app)

    fun removeTunnelingApp(app: SplitTunnelingAppModel) = dao.removeApp(app)
}
