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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import state.BillingState;

/**
 * Fetches product details for the subscription ids, then for the in-app ids. Each group's outcome
 * goes to its own result object, subsResult or inAppResult.
 */
public final class ProductFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new run keeps the same repository and both result objects.
        helpers.BillingHelper repository = this.repository;
        CompletableDeferred cancellableContinuation = this.subsResult;
        CompletableDeferred cancellableContinuation2 = this.inAppResult;
        return new ProductFetcher(repository, cancellableContinuation, cancellableContinuation2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductFetcher productFetcher = (ProductFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        return productFetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateFlow languageViewModel = BillingState.subsFlow;
        List list2 = (List) languageViewModel.getValue();
        CompletableDeferred cancellableContinuation = ProductFetcher.this.subsResult;
        Object unit = Unit.INSTANCE;
        // An empty subscription id list makes no query; its result gets the unit value at once.
        if (!list2.isEmpty()) {
            Iterable iterable = (List) languageViewModel.getValue();
            BillingClient billingClient = BillingState.billingClient;
            // With no billing client the result also gets the unit value. The disconnect error is
            // reported only when a billing listener is set.
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All Subscription Products");
                if (BillingState.listener != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                cancellableContinuation.complete(unit);
            } else {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    u0_2.J("Subscription ProductId: " + str);
                    QueryProductDetailsParams.Product.Builder productDetailsBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productDetailsBuilder.setProductId(str);
                    // "subs" and "inapp" are the Play Billing product type strings; a query holds
                    // only one type.
                    productDetailsBuilder.setProductType("subs");
                    arrayList.add(productDetailsBuilder.build());
                }
                QueryProductDetailsParams.Builder cc = QueryProductDetailsParams.newBuilder();
                cc.setProductList(arrayList);
                QueryProductDetailsParams config = cc.build();
                // ProductCallback gets 1 here and 0 for the in-app query below.
                billingClient.queryProductDetailsAsync(config, new ProductCallback(cancellableContinuation, 1));
            }
        } else {
            cancellableContinuation.complete(unit);
        }
        // The in-app part always runs, whatever happened to the subscription branch, including no
        // client or no ids.
        languageViewModel = BillingState.inAppFlow;
        cancellableContinuation = ProductFetcher.this.inAppResult;
        if (!((List) languageViewModel.getValue()).isEmpty()) {
            Iterable iterable = (List) languageViewModel.getValue();
            BillingClient billingClient = BillingState.billingClient;
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All In-App Products");
                if (BillingState.listener != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                cancellableContinuation.complete(unit);
            } else {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    u0_2.J("In-App Product Id: " + str);
                    QueryProductDetailsParams.Product.Builder productDetailsBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productDetailsBuilder.setProductId(str);
                    productDetailsBuilder.setProductType("inapp");
                    arrayList.add(productDetailsBuilder.build());
                }
                QueryProductDetailsParams.Builder cc = QueryProductDetailsParams.newBuilder();
                cc.setProductList(arrayList);
                QueryProductDetailsParams config = cc.build();
                billingClient.queryProductDetailsAsync(config, new ProductCallback(cancellableContinuation, 0));
            }
        } else {
            // Only this branch stores S's return value; every other path returns the unit value.
            unit = cancellableContinuation.complete(unit);
        }
        return unit;
    }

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
