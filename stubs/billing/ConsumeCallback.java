// Stand-in for the billing-helper library's (com.obbetor.iap) consume listener (R8 class), only as created by app/support/SupportUtils.kt; no logic runs here.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

public class ConsumeCallback implements ConsumeResponseListener {
    public ConsumeCallback(Purchase purchase) {
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }
}
