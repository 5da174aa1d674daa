package billing2;

import functions.SuspendFunction2;

import T8.B_2;
import T8.r_2;

import V4.u0_2;

import com.obbetor.iap.billing.model.ErrorType;
import com.google.android.gms.internal.play_billing.zzco;

import app.vpn2.RecommendedServersFragmentBinding;
import app.vpn2.ProductDetailsBuilder;

import app.billing.BillingHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import values.LanguageViewModel;
import t8.x_2;

import collections.CollectionUtils;

import z8.h_2;

import app.dalnobex.CapacityConfig;
import app.dalnobex.RecommendationPopupViewKt;

import state.BillingState;

/**
 * Fetches product details for the subscription ids, then for the in-app ids. Each group's outcome
 * goes to its own result object, subsResult or inAppResult.
 */
public final class ProductFetcher extends h_2 implements SuspendFunction2 {

    @Override
    public final x8.c_2 create(Object obj, x8.c_2 continuation) {
        // A new run keeps the same repository and both result objects.
        RecommendedServersFragmentBinding repository = this.repository;
        r_2 cancellableContinuation = this.subsResult;
        r_2 cancellableContinuation2 = this.inAppResult;
        return new ProductFetcher(repository, cancellableContinuation, cancellableContinuation2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductFetcher productFetcher = (ProductFetcher) create((B_2) obj, (x8.c_2) obj2);
        return productFetcher.invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y8.a_2 coroutineSingletons = y8.a_2.COROUTINE_SUSPENDED;
        u9.d_2.C(obj);
        LanguageViewModel languageViewModel = BillingState.subsFlow;
        List list2 = (List) languageViewModel.getValue();
        r_2 cancellableContinuation = ProductFetcher.this.subsResult;
        Object unit = x_2.a;
        // An empty subscription id list makes no query; its result gets the unit value at once.
        if (!list2.isEmpty()) {
            Iterable iterable = (List) languageViewModel.getValue();
            A1.e_2 billingClient = BillingState.billingClient;
            // With no billing client the result also gets the unit value. The disconnect error is
            // reported only when one was recorded.
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All Subscription Products");
                if (BillingState.disconnectError != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                cancellableContinuation.S(unit);
            } else {
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    u0_2.J("Subscription ProductId: " + str);
                    ProductDetailsBuilder productDetailsBuilder = new ProductDetailsBuilder(1);
                    productDetailsBuilder.productId = str;
                    // "subs" and "inapp" are the Play Billing product type strings; a query holds
                    // only one type.
                    productDetailsBuilder.productType = "subs";
                    arrayList.add(productDetailsBuilder.build());
                }
                RecommendationPopupViewKt cc = new RecommendationPopupViewKt(1, false);
                cc.setProductList(arrayList);
                zzco zzco = (zzco) cc.productList;
                if (zzco == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                CapacityConfig config = new CapacityConfig(cc);
                // ProductCallback gets 1 here and 0 for the in-app query below.
                billingClient.h(config, new ProductCallback(cancellableContinuation, 1));
            }
        } else {
            cancellableContinuation.S(unit);
        }
        // The in-app part always runs, whatever happened to the subscription branch, including no
        // client or no ids.
        languageViewModel = BillingState.inAppFlow;
        cancellableContinuation = ProductFetcher.this.inAppResult;
        if (!((List) languageViewModel.getValue()).isEmpty()) {
            Iterable iterable = (List) languageViewModel.getValue();
            A1.e_2 billingClient = BillingState.billingClient;
            if (billingClient == null) {
                u0_2.J("Billing client null while fetching All In-App Products");
                if (BillingState.disconnectError != null) {
                    BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED);
                }
                cancellableContinuation.S(unit);
            } else {
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    u0_2.J("In-App Product Id: " + str);
                    ProductDetailsBuilder productDetailsBuilder = new ProductDetailsBuilder(1);
                    productDetailsBuilder.productId = str;
                    productDetailsBuilder.productType = "inapp";
                    arrayList.add(productDetailsBuilder.build());
                }
                RecommendationPopupViewKt cc = new RecommendationPopupViewKt(1, false);
                cc.setProductList(arrayList);
                zzco zzco = (zzco) cc.productList;
                if (zzco == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                CapacityConfig config = new CapacityConfig(cc);
                billingClient.h(config, new ProductCallback(cancellableContinuation, 0));
            }
        } else {
            // Only this branch stores S's return value; every other path returns the unit value.
            unit = cancellableContinuation.S(unit);
        }
        return unit;
    }

    public ProductFetcher(RecommendedServersFragmentBinding repository, r_2 subsResult, r_2 inAppResult, x8.c_2 continuation) {
        this.repository = repository;
        this.subsResult = subsResult;
        this.inAppResult = inAppResult;
        super(2, continuation);
    }

	public final RecommendedServersFragmentBinding repository;
	public final r_2 subsResult;
	public final r_2 inAppResult;
}
