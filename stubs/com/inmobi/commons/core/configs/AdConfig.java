// Stand-in for the InMobi SDK's AdConfig (its nested OmidConfig), only as called by app/tasks/ConfigApplyTask.java; no logic runs here.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class OmidConfig {
    }
}
