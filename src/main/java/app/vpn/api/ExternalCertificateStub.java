/*
 * Abstract Binder-based ExternalCertificateProvider whose only declared member is a
 * transaction-code constant set to 0.
 */
package app.vpn.api;

import android.os.Binder;

public abstract class ExternalCertificateStub extends Binder implements ExternalCertificateProvider {
    public static final int TRANSACTION_signData;

    static {
        TRANSACTION_signData = 0;
    }
}
