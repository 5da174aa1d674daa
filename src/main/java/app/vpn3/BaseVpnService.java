/*
 * Abstract Android Service base that must also handle state and byte-count listener callbacks.
 */
package app.vpn3;

import android.app.Service;

public abstract class BaseVpnService extends Service implements StateListener, ByteCountListener {}
