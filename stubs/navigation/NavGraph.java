// Stand-in for androidx.navigation's NavGraph, as the NavDestination stand-in's subtype, only as called by ads/CallbackDispatcher.kt; no logic runs here.
package navigation;

public class NavGraph extends NavDestination {
}
