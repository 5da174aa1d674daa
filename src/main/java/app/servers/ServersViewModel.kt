/*
 * fetchAllServers posts a loading state to servers, then the API's server list or the failure's
 * text.
 */
package app.servers

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.prefs.ErrorResource
import app.prefs.LoadingResource
import app.prefs.SuccessResource
import app.services.ServiceFactory
import com.example.safevpn.common.utils.Resource
import com.example.safevpn.data.models.allServer.AllServersModelNew

/**
 * The server list from the app's API: loading, then the list or the error.
 */
class ServersViewModel : ViewModel() {

    val servers = MutableLiveData<Resource<AllServersModelNew?>>()

    suspend fun fetchAllServers() {
        // postValue works off the main thread, but quick successive posts can reach observers only
        // as the last one.
        servers.postValue(LoadingResource())
        try {
            val api = ServiceFactory(1).invoke() as ApiService
            servers.postValue(SuccessResource(api.getAllServers()))
        } catch (e: Exception) {
            Log.e("allServersLog", "fetch failed", e)
            // Falls back to toString when no localized message exists.
            servers.postValue(ErrorResource(e.localizedMessage ?: e.toString()))
        }
    }
}
