// Stand-in for the AppLovin SDK's ImageViewUtils (obfuscated static b), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
    }
}
