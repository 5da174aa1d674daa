// Stand-in for the InMobi SDK's InMobiUnifiedIdInterface, only as called by app/tasks/GenericDispatchTask.java; no logic runs here.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
