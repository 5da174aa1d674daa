// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ConfigApplyTask.java; no logic runs here.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class ia {
    public static void a(AdConfig.OmidConfig config, int version, N9 ad, int limit) {}
}
