/*
 * Client-side Binder proxy for a certificate-signing call. signData writes the interface token, a
 * null string and the data into a request Parcel. It then makes a blocking transaction with code 1
 * and returns the byte array from the reply.
 */
package app.vpn.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExternalCertificateProxy implements ExternalCertificateProvider {
    /**
     * Must be set before signData is called, because signData dereferences it directly.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final byte[] signData(byte[] data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("de.blinkt.openvpn.api.ExternalCertificateProvider");
            request.writeString(null);
            request.writeByteArray(data);
            this.binder.transact(1, request, reply, 0);
            // If the remote side reported an exception, it is rethrown here before the result is
            // read.
            reply.readException();
            return reply.createByteArray();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
