// Stand-in for OkHttp's TaskQueue.execute(name, block) in an R8 static holder (obfuscated name), only as called by app/vpn/DispatchLambda.kt; no logic runs here.
package p9;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    private b_2() {
    }

    public static void b(Object queue, String name, Function0<?> block) {
    }
}
