/*
 * Adapts a list result listener onto a static ub call that also receives the stored ub and pb
 * objects. Variant 0 uses ub.a and any other value uses ub.b.
 */
package app.tasks;

import billing.ListResultListener;
import billing.ResultReport;

import com.inmobi.media.pb;
import com.inmobi.media.ub;

import java.util.List;

public final class ListCallbackAdapter implements ListResultListener {
    public final ub callback;
    public final pb listener;
    public final int variant;

    public ListCallbackAdapter(ub callback, pb listener, int variant) {
        this.callback = callback;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public final void onResult(ResultReport report, List data) {
        switch (variant) {
            case 0:
                ub.a(callback, listener, report, data);
                break;
            default:
                ub.b(callback, listener, report, data);
                break;
        }
    }
}
