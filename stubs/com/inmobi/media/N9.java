// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ConfigApplyTask.java; no logic runs here.
package com.inmobi.media;

public class N9 {
}
