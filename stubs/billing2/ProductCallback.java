// Stand-in for the billing-helper library's product-details callback (R8 class), only as created by billing2/ProductFetcher.java: it keeps the details found and completes the fetch's result.
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

import state.BillingState;

public final class ProductCallback implements ProductDetailsResponseListener {
    private final CompletableDeferred<Object> result;
    /** 1 for subscriptions, 0 for in-app products. */
    private final int kind;

    @SuppressWarnings("unchecked")
    public ProductCallback(CompletableDeferred result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> details) {
        if (details != null) {
            BillingState.products.addAll(details);
        }
        result.complete(Unit.INSTANCE);
    }
}
