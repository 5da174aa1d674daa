// Stand-in for Play Core common's StateUpdatedListener (com.google.android.play:core-common, not in the local repository), the parent of app-update's InstallStateUpdatedListener.
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
