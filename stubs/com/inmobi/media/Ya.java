// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.media;

import org.json.JSONObject;

public class Ya {
    public static void b(JSONObject payload) {}
}
