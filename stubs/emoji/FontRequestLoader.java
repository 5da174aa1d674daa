// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (emoji2 is not in the build; obfuscated name), only as called by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package emoji;

import android.content.Context;

import fontcompat.FontResult;
import loading.LoadCallback;

public class FontRequestLoader {
    public final Object lock = new Object();
    public LoadCallback callback;
    public Context context;

    public FontResult fetchFont() {
        return null;
    }

    public void cleanUp() {
    }
}
