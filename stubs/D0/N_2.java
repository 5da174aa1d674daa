// Stand-in for Room's TransactionElement key (obfuscated name; internal to Kotlin callers, so it is reached from Java here), only as read by app/billing/BillingHelper.kt (execute).
package D0;

import androidx.room.TransactionElement;

import kotlin.coroutines.CoroutineContext;

public final class N_2 {
    private N_2() {
    }

    /** Room's own key, so a context inside a Room transaction is found. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<CoroutineContext.Element> a = (CoroutineContext.Key) TransactionElement.Key;
}
