/*
 * LiveData observer that handles server-list results for the main activity. On success it picks a
 * default server from the list and starts pinging all servers. It then scans every server item for
 * the non-premium one with the fewest active users, stores it as the selected server and saves it
 * as the recommendation on a background coroutine. Loading and error results are only logged.
 * Selection state is written to static fields of the activity class rather than kept here.
 */
package app.main;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.prefs.ErrorResource;
import app.prefs.LoadingResource;
import app.prefs.SaveRecommendedServerItemAction;
import app.prefs.SuccessResource;

import com.example.safevpn.common.activities.MainActivity;
import com.example.safevpn.common.utils.Resource;
import com.example.safevpn.data.models.allServer.AllServersModelNew;
import com.example.safevpn.data.models.allServer.VpnServer;
import com.example.safevpn.data.models.allServer.Server;

import java.util.List;

import app.data.SharedPrefs;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import viewmodels.SharedServersViewModel;

public final class ServersObserver implements Observer {
    public final MainActivity activity;

    public ServersObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;

        // The cast is unchecked, so a value that is not a Resource throws here, outside the try.
        Resource resource = (Resource) obj;

        if (resource instanceof SuccessResource) {
            Log.e("mainServersLog", "successResponse = " + ((SuccessResource) resource).getData());
            AllServersModelNew allServersModelNew = (AllServersModelNew) ((SuccessResource) resource).getData();
            try {
                // A null model or a null list becomes an empty list, which skips all selection.
                List<Server> servers = allServersModelNew != null ? allServersModelNew.getServers() : null;
                if (servers == null) {
                    servers = CollectionsKt.emptyList();
                }
                if (!servers.isEmpty()) {
                    // The first server sets the flag and the default selection; the
                    // recommendation loop below may replace both.
                    Server first = (Server) CollectionsKt.firstOrNull(servers);
                    if (first != null) {
                        SharedServersViewModel serversViewModel = activity.viewModel.getValue();
                        String flag = first.getFlag();
                        SharedServersViewModel.selectFlag(flag);
                        MainActivity.selectedServerTag = first.getFlag();
                        MainActivity.selectedServer = (VpnServer) CollectionsKt.firstOrNull(first.getList());
                        activity.pingServers(servers);
                        // Starting at Integer.MAX_VALUE makes the first non-premium item win, and
                        // the strict less-than keeps the earlier item on ties. Example: items with
                        // 8 users, 5 users but premium, then 3 users. The 8 is taken, the 5 is
                        // skipped and the 3 replaces the 8, ending with fewestUsers 3.
                        int fewestUsers = Integer.MAX_VALUE;

                        // Keeps the non-premium server item with the fewest active users
                        for (Server server : servers) {
                            for (VpnServer item : server.getList()) {
                                int activeUsers = item.getActive_users();
                                if (activeUsers < fewestUsers && !item.getPremium()) {
                                    SharedPrefs contextHolder = new SharedPrefs(activity);
                                    SaveRecommendedServerItemAction save = new SaveRecommendedServerItemAction(contextHolder, item);
                                    // A save is launched on the IO dispatcher each time a new
                                    // minimum is found, not only for the final pick, so one change
                                    // can start several saves.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> save.invoke(continuation));
                                    MainActivity.selectedServer = item;
                                    MainActivity.selectedServerTag = server.getFlag();
                                    fewestUsers = activeUsers;
                                }
                            }
                        }
                    }
                }

            } catch (Throwable e) {
                // Any failure in selection, pinging or launching is logged by its message and
                // dropped; static fields set before the failure keep their new values.
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage != null) {
                    Log.d("TryCatch", localizedMessage);
                }
            }
        } else if (resource instanceof LoadingResource) {
            Log.e("mainServersLog", "Loading...");
        } else if (resource instanceof ErrorResource) {
            Log.e("mainServersLog", "Error!!!");
        }
    }
}
