/*
 * Binder interface with a single cancel call; its stub routes incoming transactions to cancel by
 * transaction code.
 */
package obfuscated;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CancelToken extends IInterface {
    void cancel() throws RemoteException;

    public static abstract class CancelTokenStub extends kW9 implements CancelToken {
        public CancelTokenStub() {
            // The interface descriptor string is handed to the kW9 base constructor.
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        @Override
        public final boolean B0(int code, Parcel data, Parcel reply) throws RemoteException {
            // Only code 2 is handled: it calls cancel and returns true, while any other code
            // returns false without touching data or reply.
            if (code == 2) {
                cancel();
                return true;
            }
            return false;
        }
    }
}
