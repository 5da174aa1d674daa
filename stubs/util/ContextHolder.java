// Stand-in for androidx.emoji2's MetadataRepo (emoji2 is not in the build; obfuscated name, not the app's SharedPrefs), only as built by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package util;

import android.graphics.Typeface;

public class ContextHolder {
    /**
     * Ignores both arguments, which MetadataRepo keeps.
     */
    public ContextHolder(Typeface typeface, Object metadataList) {
    }
}
