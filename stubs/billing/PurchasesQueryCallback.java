// Stand-in for the billing-helper library's (com.obbetor.iap) purchases-query listener of its acknowledgment retry (R8 class), only as created by app/support/SupportUtils.kt; no logic runs here.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PurchasesQueryCallback implements PurchasesResponseListener {
    public PurchasesQueryCallback(Object sharedState, String productType, AtomicInteger remaining, int retryCount, BillingClient client, Object owner) {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
    }
}
