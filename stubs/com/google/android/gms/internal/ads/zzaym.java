// Stand-in for a Google Mobile Ads SDK internal checksum listener (obfuscated name), only as passed by compat/api/ApiCompat.java; no logic runs here.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public interface zzaym extends PackageManager.OnChecksumsReadyListener {
}
