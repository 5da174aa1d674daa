/*
 * Binder that hands a bound client the OpenVPNService instance it was created with.
 */
package app.vpn3;

import android.os.Binder;

import de.blinkt.openvpn.core.OpenVPNService;

public final class ServiceBinder extends Binder {
  public final OpenVPNService service;

  public ServiceBinder(OpenVPNService service) {
    this.service = service;
  }
}
