/*
 * Static wrappers that each make one direct call to a newer Android API: expedited jobs, render
 * effects, rounded corners, package checksums and ContentInfo builders. None of the methods checks
 * the device SDK level itself, so callers must do that first or the call fails on older releases.
 */
package compat.api;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzaym;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiCompat {
    /**
     * Changes the builder in place; the job it later builds is marked expedited.
     */
    public static void setJobExpedited(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setExpedited(true);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    /**
     * position is one of the RoundedCorner POSITION constants; the result is null when the display
     * has no rounded corner there.
     */
    public static RoundedCorner getDisplayCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    /**
     * Returns null when the insets report no rounded corner at the top right.
     */
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    /**
     * Asks for whole-file SHA-256 checksums of the package without split APKs (includeSplits is
     * false); results arrive asynchronously through the listener.
     */
    public static void requestAppChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzaym listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    /**
     * Makes the same request as requestAppChecksums, for callers that hold the other listener
     * type.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzauo listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    /**
     * source is a ContentInfo SOURCE constant. The builder is returned unbuilt so that the setters
     * below can add extras, flags and a link URI before build.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setContentInfoExtras(ContentInfo.Builder contentInfo, Bundle extras) {
        contentInfo.setExtras(extras);
    }

    public static void setContentInfoFlags(ContentInfo.Builder contentInfo, int flags) {
        contentInfo.setFlags(flags);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder contentInfo, Uri linkUri) {
        contentInfo.setLinkUri(linkUri);
    }
}
