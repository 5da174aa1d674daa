// Stand-in for androidx.media's ParcelableVolumeInfo (androidx.media is not in the build; a, c, d, e, b = volumeType, controlType, maxVolume, currentVolume, audioStream), only as built by app/dispatch/MultiParcelCreator.kt (kind 12); no logic runs here.
package android.support.v4.media.session;

public class ParcelableVolumeInfo {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
}
