// Stand-in for the InMobi SDK's InMobiUnifiedIdService (obfuscated members), only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}
    public static void b(InMobiUnifiedIdInterface listener) {}
}
