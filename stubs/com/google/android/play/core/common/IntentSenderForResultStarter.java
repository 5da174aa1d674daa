// Stand-in for Play Core common's IntentSenderForResultStarter (com.google.android.play:core-common, not in the local repository), as the served app-update package names it.
package com.google.android.play.core.common;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderForResultStarter {
    void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}
