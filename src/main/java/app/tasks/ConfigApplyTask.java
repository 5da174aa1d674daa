/*
 * Runnable that does one of two unrelated jobs, chosen by the constructor that built it. The first
 * form forwards an OmidConfig, a version, an N9 and a limit to ia.a. The second fetches a
 * VpnProfile for a service by UUID and retries once if the result falls short. It then posts the
 * profile back through the service's F field.
 */
package app.tasks;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.N9;
import com.inmobi.media.ia;

import de.blinkt.openvpn.core.OpenVPNService;

import de.blinkt.openvpn.VpnProfile;

import de.blinkt.openvpn.core.ProfileManager;

import runnables.PostedTask;

public final class ConfigApplyTask implements Runnable {
    /**
     * argument holds the N9 in variant 0 and the profile UUID in variant 1. limit holds the limit
     * or the request code.
     */
    public final Object target;
    public final Object argument;
    public final int version;
    public final int limit;
    public final int variant;

    public ConfigApplyTask(AdConfig.OmidConfig config, int version, N9 ad, int limit) {
        this.variant = 0;
        this.target = config;
        this.version = version;
        this.argument = ad;
        this.limit = limit;
    }

    public ConfigApplyTask(OpenVPNService service, String uuid, int version, int requestCode) {
        this.variant = 1;
        this.target = service;
        this.argument = uuid;
        this.version = version;
        this.limit = requestCode;
    }

    @Override
    public final void run() {
        final int version = this.version;
        final int limit = this.limit;
        final Object ad = argument;
        final Object target = this.target;

        switch (variant) {
            case 0:
                N9 n9 = (N9) ad;
                ia.a((AdConfig.OmidConfig) target, version, n9, limit);
                break;
            default:
                OpenVPNService self = (OpenVPNService) target;
                String uuid = (String) ad;
                VpnProfile state = ProfileManager.get(self, uuid, version, 0);
                // retry once after a short pause when the first result is missing or outdated
                if (state == null || state.mVersion < version) {
                    try {
                        // An interrupt during the pause is swallowed, which clears the thread's
                        // interrupt flag. The second lookup still runs.
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {}
                    state = ProfileManager.get(self, uuid, version, 100);
                }
                // The posted state can still be null, or older than the version asked for, if the
                // second lookup also falls short. For example, asking for version 5 can still post
                // a profile at version 4.
                self.F.post(new PostedTask(self, state, limit, 7));
                break;
        }
    }
}
