// Stand-in for androidx.core's FontsContractCompat.FontInfo with its private fields (resultCode = mResultCode, source = mUri), only as read by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package fontcompat;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri source;
}
