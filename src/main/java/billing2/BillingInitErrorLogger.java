package billing2;

import functions.SuspendFunction2;

import T8.B_2;

import android.util.Log;

import billing.AppFlags;

import t8.x_2;

import z8.h_2;

import state.BillingState;

/**
 * Coroutine body that writes an info log line only when BillingState.initError is non-null.
 */
public final class BillingInitErrorLogger extends h_2 implements SuspendFunction2 {
    @Override
    public final x8.c_2 create(Object obj, x8.c_2 continuation) {
        return new BillingInitErrorLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance, runs it once and returns the unit value, never the
        // suspension marker.
        BillingInitErrorLogger billingInitErrorLogger = (BillingInitErrorLogger) create((B_2) obj, (x8.c_2) obj2);
        x_2 unit = x_2.a;
        billingInitErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y8.a_2 coroutineSingletons = y8.a_2.COROUTINE_SUSPENDED;
        u9.d_2.C(obj);
        boolean enabled = BillingState.enabled;
        if (BillingState.initError != null) {
            boolean debug = AppFlags.debug;
            Log.i("billing", "onClientInitError: ");
        }
        return x_2.a;
    }

    public BillingInitErrorLogger(int i, x8.c_2 continuation) {
        super(i, continuation);
    }
}
