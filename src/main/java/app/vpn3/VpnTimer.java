/*
 * CountDownTimer with two modes chosen by constructor: a countdown of given length (0) and a timer
 * of length Long.MAX_VALUE (1). Each ticks every second and broadcasts locally through the
 * service's application context.
 */
package app.vpn3;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.OpenVPNService;

public final class VpnTimer extends CountDownTimer {
  public final int switchValue;
  public final OpenVPNService service;

  public VpnTimer(OpenVPNService service, long millisInFuture) {
    super(millisInFuture, 1000);
    switchValue = 0;
    this.service = service;
  }

  public VpnTimer(OpenVPNService service) {
   super(Long.MAX_VALUE, 1000);
    switchValue = 1;
   this.service = service;
  }

  public final void onTick(long msUntilFinished) {
    switch(switchValue) {
      case 0:
        // Mode 0 sends the remaining milliseconds as timer_value on connectionState.
        long elapsedTime = OpenVPNService.W - msUntilFinished;
        OpenVPNService.t(elapsedTime);

        Log.e("vpnTimer", "time = " + OpenVPNService.W);

        Intent intent = new Intent("connectionState");
        intent.putExtra("timer_value", msUntilFinished);
        Context context = service;
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);

        break;
      default:
        // Mode 1 measures from the service's Q, sending the text from OpenVPNService.t and the raw
        // milliseconds on connectionStateDuration.
        long passedTime = System.currentTimeMillis() - service.Q;
        String timeString = OpenVPNService.t(passedTime);

        Intent intent2 = new Intent("connectionStateDuration");
        intent2.putExtra("elapsed_time", timeString);
        intent2.putExtra("timePassed", passedTime);
        Context context2 = service;
        LocalBroadcastManager.getInstance(context2.getApplicationContext()).sendBroadcast(intent2);

        break;
    }
  }

  public final void onFinish() {
   switch(switchValue) {
      case 0:
        // Resets W to 600000 ms, the length a later value-0 TimerStarter will use.
        OpenVPNService.W = 10 * 60 * 1000L;
        break;
      default:
       break;
    }
  }
}
