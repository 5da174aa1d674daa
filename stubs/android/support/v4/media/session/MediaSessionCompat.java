// Stand-in for androidx.media's MediaSessionCompat nested types (androidx.media is not in the build; their private constructors, a = ResultReceiverWrapper's mResultReceiver), only as built by app/dispatch/MultiParcelCreator.kt (kinds 9 to 11); no logic runs here.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public class MediaSessionCompat {
    public static class QueueItem {
        public QueueItem(Parcel parcel) {
        }
    }

    public static class ResultReceiverWrapper {
        public ResultReceiver a;
    }

    public static class Token {
        public Token(Parcelable inner) {
        }
    }
}
