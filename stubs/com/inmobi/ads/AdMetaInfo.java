// Stand-in for the InMobi SDK's AdMetaInfo, only as called by app/tasks/AdMetaTask.java; no logic runs here.
package com.inmobi.ads;

public class AdMetaInfo {
}
