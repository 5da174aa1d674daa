/*
 * Asks Play Billing for product details of the subscription ids and then the in-app ids, reading
 * both lists from BillingState flows. Each outcome is tied to one of two CompletableDeferred
 * handles that the caller supplies. For each list, an empty list or a missing billing client
 * completes the matching deferred at once with Unit. Otherwise one product entry is built per id,
 * typed "subs" or "inapp", and a single async query is sent. Its ProductCallback gets the deferred
 * and a flag: 1 for subscriptions, 0 for in-app. The body has no suspension point, and the in-app
 * pass runs whatever the subscription pass did.
 */
package billing2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

import V4.u0_2;

import com.obbetor.iap.billing.model.ErrorType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.billing.BillingHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import state.BillingState;

public final class ProductFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the three captured fields into a new instance; the value argument is not used.
        return new ProductFetcher(repository, subsResult, inAppResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProductFetcher productFetcher = (ProductFetcher) create((CoroutineScope) scope, (Continuation) completion);
        // Unlike the other fetchers, invoke passes on whatever invokeSuspend returns, so it can
        // yield the Boolean from the in-app deferred's complete call.
        return productFetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Ids come from the StateFlow's current value only; nothing is collected, so a later
        // emission is not seen by this run.
        StateFlow productIds = BillingState.subsFlow;
        List ids = (List) productIds.getValue();
        CompletableDeferred result = ProductFetcher.this.subsResult;
        Object unit = Unit.INSTANCE;
        if (!ids.isEmpty()) {
            Iterable iterable = (List) productIds.getValue();
            BillingClient billingClient = BillingState.billingClient;
            // With no billing client the result also gets the unit value. The disconnect error is
            // reported only when a billing listener is set.
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All Subscription Products");
                if (BillingState.listener != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                result.complete(unit);
            } else {
                // collectionSizeOrDefault uses the list size as the initial capacity and falls
                // back to 10 only for iterables that are not collections; for example, three ids
                // give capacity 3.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String productId = (String) it.next();
                    u0_2.J("Subscription ProductId: " + productId);
                    QueryProductDetailsParams.Product.Builder productDetailsBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productDetailsBuilder.setProductId(productId);
                    // Every entry in one query shares a single product type, here "subs".
                    productDetailsBuilder.setProductType("subs");
                    arrayList.add(productDetailsBuilder.build());
                }
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(arrayList);
                QueryProductDetailsParams params = paramsBuilder.build();
                // The subscription deferred goes to its callback with flag 1; the in-app query
                // below uses flag 0.
                billingClient.queryProductDetailsAsync(params, new ProductCallback(result, 1));
            }
        } else {
            // An empty subscription list sends no query and completes the deferred with Unit so
            // that it does not stay pending.
            result.complete(unit);
        }
        // The locals are reused for the in-app pass; the subscription query above is asynchronous,
        // so this pass does not wait for it.
        productIds = BillingState.inAppFlow;
        result = ProductFetcher.this.inAppResult;
        if (!((List) productIds.getValue()).isEmpty()) {
            Iterable iterable = (List) productIds.getValue();
            BillingClient billingClient = BillingState.billingClient;
            // A null client is handled as in the subscription pass: log, report
            // SERVICE_DISCONNECTED only if a listener exists, then complete with Unit.
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All In-App Products");
                if (BillingState.listener != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                result.complete(unit);
            } else {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String productId = (String) it.next();
                    u0_2.J("In-App Product Id: " + productId);
                    QueryProductDetailsParams.Product.Builder productDetailsBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productDetailsBuilder.setProductId(productId);
                    productDetailsBuilder.setProductType("inapp");
                    arrayList.add(productDetailsBuilder.build());
                }
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(arrayList);
                QueryProductDetailsParams params = paramsBuilder.build();
                // Flag 0 pairs the in-app deferred with its callback.
                billingClient.queryProductDetailsAsync(params, new ProductCallback(result, 0));
            }
        } else {
            // Only this branch stores complete's return value; every other path returns the unit value.
            unit = result.complete(unit);
        }
        // With an empty in-app list this is complete's result: true if this call completed the
        // deferred, false if it was already completed.
        return unit;
    }

    /**
     * Arity 2 matches Function2's (scope, continuation) call. Both deferreds come from the caller
     * and are only completed or handed to callbacks here.
     */
    public ProductFetcher(helpers.BillingHelper repository, CompletableDeferred subsResult, CompletableDeferred inAppResult, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.subsResult = subsResult;
        this.inAppResult = inAppResult;
    }

	public final helpers.BillingHelper repository;
	public final CompletableDeferred subsResult;
	public final CompletableDeferred inAppResult;
}
