// Stand-in for ics-openvpn's AIDL interface de.blinkt.openvpn.api.ExternalCertificateProvider (under the package its copies use), only as implemented by app/vpn/api/ExternalCertificateProxy.java and ExternalCertificateStub.java; no logic runs here.
package app.vpn.api;

import android.os.IInterface;

public interface ExternalCertificateProvider extends IInterface {
}
