// Stand-in for the billing-helper library's (com.obbetor.iap) shared billing state (obfuscated; i3.a_2 in app/billing/BillingHelper.kt), only as used by billing2/*, BillingHelper's library parts and app/support/SupportUtils.kt.
package state;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BillingState {
    private BillingState() {
    }

    public static boolean enabled;

    /** The app's billing listener, or null: errors are reported only when one is set. */
    public static Object listener;

    public static BillingClient billingClient;

    /** The subscription and in-app product ids to fetch. */
    public static final MutableStateFlow<List<String>> subsFlow = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public static final MutableStateFlow<List<String>> inAppFlow = StateFlowKt.MutableStateFlow(Collections.emptyList());

    /** The product details fetched so far. */
    public static final List<ProductDetails> products = new ArrayList<>();

    /** The active in-app purchases and subscriptions, and the product ids consumed once bought. */
    public static final MutableStateFlow<List<Purchase>> inAppPurchases = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public static final MutableStateFlow<List<Purchase>> subscriptions = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public static final MutableStateFlow<List<String>> consumableProductIds = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
