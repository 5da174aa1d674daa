// Stand-in for an unidentified obfuscated library callback (a code and a value, like ProfileInstaller's DiagnosticsCallback), only as implemented by app/billing/BillingHelper.kt.
package W5;

import java.io.Serializable;

public interface q_2 {
    void c(int code, Serializable value);
}
