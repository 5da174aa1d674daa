// Stand-in for a Play Billing internal list type (obfuscated name), only as cast to by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package com.google.android.gms.internal.play_billing;

public class zzco {
}
