// Stand-in for the billing-helper library's (com.obbetor.iap) acknowledge listener (R8-merged, kind 12; obfuscated name), only as created by app/support/SupportUtils.kt; no logic runs here.
package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public PurchaseCallback(String productType, Purchase purchase, Object owner, int kind) {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
    }
}
