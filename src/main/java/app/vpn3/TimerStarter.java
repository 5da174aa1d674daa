/*
 * Runnable that starts a VpnTimer and stores it: value 0 builds a countdown over OpenVPNService.W
 * into the static X, and any other value builds the open-ended timer into the service's P.
 */
package app.vpn3;

import de.blinkt.openvpn.core.OpenVPNService;

public final class TimerStarter implements Runnable {
  public final OpenVPNService service;
  public final int switchValue;

  public TimerStarter(OpenVPNService service, int switchValue) {
    this.switchValue = switchValue;
    this.service = service;
  }

  public final void run() {
    OpenVPNService s = service;
    switch(switchValue) {
      case 0:
        OpenVPNService.X = new VpnTimer(s, OpenVPNService.W).start();
        break;
      default:
        s.P = new VpnTimer(s).start();
        break;
    }
  }
}
