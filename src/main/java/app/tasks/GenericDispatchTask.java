/*
 * A Runnable that carries one payload and a variant number. When run, it casts the payload to the
 * type that variant expects and hands it to one routine. Most variants forward to a single static
 * library method. Variant 25 fetches a font for an emoji loader, builds a typeface and metadata
 * from it, and reports success or failure to the loader's callback under its lock. Any unlisted
 * variant treats the payload as a View and asks the input method manager to show the soft keyboard
 * for it.
 */
package app.tasks;

import tools.AdTools;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Network;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.os.TraceCompat;

import com.inmobi.media.A0_2;
import com.inmobi.media.A7_2;
import com.inmobi.media.B0_2;
import com.inmobi.media.E1_2;
import com.inmobi.media.F_2;
import com.inmobi.media.G1_2;
import com.inmobi.media.I_2;
import com.inmobi.media.J4_2;
import com.inmobi.media.O4_2;
import com.inmobi.media.Oe;
import com.inmobi.media.W9;
import com.inmobi.media.Y1_2;
import com.inmobi.media.Y3_2;
import com.inmobi.media.Ya;
import com.inmobi.media.b_2;
import com.inmobi.media.c1_2;
import com.inmobi.media.c_2;
import com.inmobi.media.d0_2;
import com.inmobi.media.d_2;
import com.inmobi.media.e3_2;
import com.inmobi.media.f0_2;
import com.inmobi.media.ic;
import com.inmobi.media.j5_2;
import com.inmobi.media.k;
import com.inmobi.media.kf;
import com.inmobi.media.lf;
import com.inmobi.media.q2_2;
import com.inmobi.media.r3_2;
import com.inmobi.media.t1_2;
import com.inmobi.media.x1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import emoji.FontRequestLoader;

import fontdata.FontReader;

import fontcompat.FontResult;

import kotlin.jvm.functions.Function0;

import loading.LoadCallback;

import typeface.TypefaceFactory;

import util.ContextHolder;

import java.nio.MappedByteBuffer;

import org.json.JSONObject;

public final class GenericDispatchTask implements Runnable {
    /**
     * Its runtime type must match the cast that the chosen variant uses. A mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object payload;
    public final int variant;

    public GenericDispatchTask(Object payload, int variant) {
        this.payload = payload;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                A0_2.a((B0_2) payload);
                break;
            case 1:
                A7_2.a((A7_2) payload);
                break;
            case 2:
                E1_2.a((E1_2) payload);
                break;
            case 3:
                F_2.a((I_2) payload);
                break;
            case 4:
                G1_2.a((G1_2) payload);
                break;
            case 5:
                J4_2.a((J4_2) payload);
                break;
            case 6:
                O4_2.a((O4_2) payload);
                break;
            case 7:
                Oe.a((Oe) payload);
                break;
            case 8:
                W9.a((W9) payload);
                break;
            case 9:
                Y1_2.a((Y1_2) payload);
                break;
            case 10:
                Ya.b((JSONObject) payload);
                break;
            case 11:
                b_2.b((b_2) payload);
                break;
            case 12:
                c1_2.a((c1_2) payload);
                break;
            case 13:
                d0_2.a((d0_2) payload);
                break;
            case 14:
                e3_2.a((e3_2) payload);
                break;
            case 15:
                f0_2.b((d_2) payload);
                break;
            case 16:
                // The c_2 payload is also cast to Function0, so it must implement that interface
                // too.
                f0_2.a((Function0) (c_2) payload);
                break;
            case 17:
                ic.a((ic) payload);
                break;
            case 18:
                j5_2.a((Y3_2) payload);
                break;
            case 19:
                kf.a((lf) payload);
                break;
            case 20:
                q2_2.a((WebView) payload);
                break;
            case 21:
                r3_2.b((Network) payload);
                break;
            case 22:
                t1_2.b((String) payload);
                break;
            case 23:
                t1_2.b((k) payload);
                break;
            case 24:
                x1_2.a((x1_2) payload);
                break;
            case 25: {
                FontRequestLoader request = (FontRequestLoader) payload;
                // Returns early when no callback is registered, without fetching anything, so a
                // loader with no listener does no work.
                synchronized (request.lock) {
                    if (request.callback == null) return;
                }
                try {
                    // fetchFont may throw. That exception, and every one below including those
                    // thrown here on purpose, ends in the catch that reports onFailed.
                    FontResult result = request.fetchFont();
                    int resultCode = result.resultCode;
                    // For result code 2 the lock is taken and released, and then the non-zero
                    // check below still throws.
                    if (resultCode == 2) {
                        synchronized (request.lock) {
                            // only waits until the lock is released
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ContextHolder metadataRepo;
                    try {
                        // Trace sections nest per thread, and each endSection closes the most
                        // recent one. The inner finally ends createFromFontInfo, and the outer
                        // finally ends buildTypeface.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        Context context = request.context;
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");

                        Typeface typeface;
                        try {
                            // The typeface is built from a one-element array holding only the
                            // fetched result, with 0 passed as the last argument.
                            typeface = TypefaceFactory.impl.create(context, new FontResult[]{result}, 0);
                        } finally {
                            Trace.endSection();
                        }

                        // The font file is mapped into a buffer from the result's source. A null
                        // buffer or a null typeface counts as a failure.
                        MappedByteBuffer buffer = AdTools.mapFile(request.context, result.source);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // FontReader.read parses the mapped buffer, and the holder keeps that
                            // result together with the typeface for the callback.
                            metadataRepo = new ContextHolder(typeface, FontReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is read again under the lock and skipped if it is now null.
                    // onLoaded runs while the lock is held.
                    synchronized (request.lock) {
                        LoadCallback callback = request.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp follows both the success report and the failure report.
                    request.cleanUp();
                } catch (Throwable t) {
                    synchronized (request.lock) {
                        LoadCallback callback = request.callback;
                        if (callback != null) {
                            callback.onFailed(t);
                        }
                    }
                    request.cleanUp();
                }
                break;
            }
            case 26:
                InMobiUnifiedIdService.a((InMobiUserDataModel) payload);
                break;
            case 27:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) payload);
                break;
            case 28:
                LevelPlayNativeAd.c((LevelPlayNativeAd) payload);
                break;
            default:
                // Any variant above 28 or below 0 lands here, so the payload must then be a View.
                View view = (View) payload;
                ContextCompat.getSystemService(view.getContext(),
                        InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
