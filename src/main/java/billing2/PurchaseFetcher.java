package billing2;

import functions.SuspendFunction2;

import T8.B_2;
import T8.r_2;

import coroutines.Cancellable;

import V4.u0_2;

import com.obbetor.iap.billing.model.ErrorType;

import app.vpn2.RecommendedServersFragmentBinding;

import java.util.concurrent.atomic.AtomicInteger;

import t8.x_2;

import z8.h_2;

import state.BillingState;
import query.QueryParamsBuilder;

import app.billing.BillingHelper;

/**
 * Queries owned purchases for both product types. Both callbacks share one counter, one result and
 * the repository.
 */
public final class PurchaseFetcher extends h_2 implements SuspendFunction2 {

    @Override
    public final x8.c_2 create(Object obj, x8.c_2 continuation) {
        return new PurchaseFetcher(repository, purchasesResult, continuation);
    }


    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Always returns the unit value, whatever invokeSuspend returned.
        PurchaseFetcher purchaseFetcher = (PurchaseFetcher) create((B_2) obj, (x8.c_2) obj2);
        x_2 unit = x_2.a;
        purchaseFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        y8.a_2 coroutineSingletons = y8.a_2.COROUTINE_SUSPENDED;
        u9.d_2.C(obj);
        RecommendedServersFragmentBinding repository = PurchaseFetcher.this.repository;
        A1.e_2 billingClient = BillingState.billingClient;
        x_2 unit = x_2.a;
        Cancellable purchasesResult = PurchaseFetcher.this.purchasesResult;
        // With no billing client, neither query is made and the result gets the unit value at
        // once.
        if (billingClient == null) {
            u0_2.J("Billing client is null while fetching active purchases");
            if (BillingState.disconnectError != null) {
                BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
            }
            purchasesResult.S(unit);
        } else {
            // Starts at 2, one for each query issued below; both callbacks receive this same
            // instance.
            AtomicInteger atomicInteger = new AtomicInteger(2);

            QueryParamsBuilder queryParamsBuilder = new QueryParamsBuilder();
            queryParamsBuilder.productType = "subs";

            billingClient.b(queryParamsBuilder.build(), new androidx.fragment.app.e_2("subs", atomicInteger, purchasesResult, repository));

            // The in-app query uses a new builder rather than changing the one used for
            // subscriptions.
            queryParamsBuilder = new QueryParamsBuilder();
            queryParamsBuilder.productType = "inapp";

            billingClient.b(queryParamsBuilder.build(), new androidx.fragment.app.e_2("inapp", atomicInteger, purchasesResult, repository));
        }
        return unit;
    }

    public PurchaseFetcher(RecommendedServersFragmentBinding repository, r_2 purchasesResult, x8.c_2 continuation) {
        this.repository = repository;
        this.purchasesResult = purchasesResult;
        super(2, continuation);
    }

	public final RecommendedServersFragmentBinding repository;
	public final r_2 purchasesResult;
}
