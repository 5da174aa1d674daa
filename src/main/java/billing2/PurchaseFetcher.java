/*
 * Asks Play Billing for active purchases of both product types and sends both replies to one
 * CompletableDeferred. With no billing client it completes that deferred with Unit at once, and
 * reports SERVICE_DISCONNECTED only when a listener is set. Otherwise it sends a "subs" query and
 * then an "inapp" query. Each callback gets its type string, the same AtomicInteger, the shared
 * deferred and the repository.
 */
package billing2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableDeferred;

import V4.u0_2;

import com.obbetor.iap.billing.model.ErrorType;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import state.BillingState;

import app.billing.BillingHelper;

public final class PurchaseFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseFetcher(repository, purchasesResult, continuation);
    }


    @Override 
    public final Object invoke(Object obj, Object obj2) {
        PurchaseFetcher purchaseFetcher = (PurchaseFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its result is dropped and Unit is returned.
        purchaseFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        helpers.BillingHelper repository = PurchaseFetcher.this.repository;
        BillingClient billingClient = BillingState.billingClient;
        Unit unit = Unit.INSTANCE;
        CompletableDeferred purchasesResult = PurchaseFetcher.this.purchasesResult;
        if (billingClient == null) {
            u0_2.J("Billing client is null while fetching active purchases");
            if (BillingState.listener != null) {
                BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
            }
            purchasesResult.complete(unit);
        } else {
            // Starts at 2, one per query sent below; both callbacks receive this same instance.
            AtomicInteger atomicInteger = new AtomicInteger(2);

            QueryPurchasesParams.Builder queryParamsBuilder = QueryPurchasesParams.newBuilder();
            queryParamsBuilder.setProductType("subs");

            billingClient.queryPurchasesAsync(queryParamsBuilder.build(), new androidx.fragment.app.e_2("subs", atomicInteger, purchasesResult, repository));

            // A new builder is started for the in-app query; the subs params were already built
            // and handed to the first call.
            queryParamsBuilder = QueryPurchasesParams.newBuilder();
            queryParamsBuilder.setProductType("inapp");

            billingClient.queryPurchasesAsync(queryParamsBuilder.build(), new androidx.fragment.app.e_2("inapp", atomicInteger, purchasesResult, repository));
        }
        // On the client path purchasesResult is not completed here; it is only passed to the two
        // callbacks.
        return unit;
    }

    public PurchaseFetcher(helpers.BillingHelper repository, CompletableDeferred purchasesResult, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.purchasesResult = purchasesResult;
    }

	public final helpers.BillingHelper repository;
	public final CompletableDeferred purchasesResult;
}
