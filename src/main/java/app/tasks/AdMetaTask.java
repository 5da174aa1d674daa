/*
 * Runnable that defers a static o6_2 call with a captured instance and its AdMetaInfo. Variant 0
 * calls y and any other value calls x.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.o6_2;

public final class AdMetaTask implements Runnable {
    public final o6_2 ad;
    public final AdMetaInfo info;
    public final int variant;

    public AdMetaTask(o6_2 ad, AdMetaInfo info, int variant) {
        this.ad = ad;
        this.info = info;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                o6_2.y(ad, info);
                break;
            default:
                o6_2.x(ad, info);
                break;
        }
    }
}
