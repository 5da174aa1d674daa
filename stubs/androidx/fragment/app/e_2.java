// Stand-in for the billing-helper library's purchases callback (an R8 class filed under this package), only as created by billing2/PurchaseFetcher.java: each answer counts down, the last completes the result.
package androidx.fragment.app;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

public final class e_2 implements PurchasesResponseListener {
    private final String productType;
    private final AtomicInteger remaining;
    private final CompletableDeferred<Object> result;
    private final helpers.BillingHelper repository;

    @SuppressWarnings("unchecked")
    public e_2(String productType, AtomicInteger remaining, CompletableDeferred result, helpers.BillingHelper repository) {
        this.productType = productType;
        this.remaining = remaining;
        this.result = result;
        this.repository = repository;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (remaining.decrementAndGet() == 0) {
            result.complete(Unit.INSTANCE);
        }
    }
}
