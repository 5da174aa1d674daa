// Stand-in for androidx.emoji2's EmojiCompat.MetadataRepoLoaderCallback (emoji2 is not in the build; obfuscated name), only as called by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package loading;

import util.ContextHolder;

public abstract class LoadCallback {
    public abstract void onLoaded(ContextHolder metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
