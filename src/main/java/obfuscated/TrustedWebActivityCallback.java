/*
 * Binder interface with one callback, plus a Stub that receives transactions, a Proxy and a
 * DefaultImpl. The descriptor string is built by turning each '$' into '.', and Stub registers
 * itself under it. Stub.onTransact checks the interface token for codes in its range. For code
 * 1598968902 it writes the descriptor into the reply; for code 2 it reads a string and an optional
 * Bundle, then calls performCallback. Every other code goes to Binder.
 */
package obfuscated;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

@AnnotationE
public interface TrustedWebActivityCallback extends IInterface {
    /**
     * Dots are written as '$' in the literal and replaced at class load, giving a dotted
     * descriptor.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');

    void performCallback();

    public static class Holder {
    }

    public static abstract class Stub extends Binder implements TrustedWebActivityCallback {

        public static class Proxy implements TrustedWebActivityCallback {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns whatever binder was stored in remote, which may be null if it was never
                // set.
                return this.remote;
            }

            @Override
            public void performCallback() {
            }
        }

        public Stub() {
            // Registers this object under the descriptor so the binder can be matched to this
            // interface.
            attachInterface(this, TrustedWebActivityCallback.DESCRIPTOR);
        }

        /**
         * The unchecked generic cast lets any Throwable, checked or not, leave onTransact
         * unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
            try {
                String str = TrustedWebActivityCallback.DESCRIPTOR;
                // The token is checked only for codes 1 through 16777215, so the descriptor code
                // above that range skips the check.
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface(str);
                }
                if (i != 1598968902) {
                    if (i != 2) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    String readString = parcel.readString();
                    // An int flag comes before the Bundle: zero means null, anything else means a
                    // Bundle follows. Both reads must run in this order to consume the parcel
                    // correctly.
                    Bundle bundle = parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null;
                    performCallback();
                    return true;
                }
                parcel2.writeString(str);
                return true;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }
    }

    public static class DefaultImpl implements TrustedWebActivityCallback {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // No binder backs the default, so asBinder returns null.
            return null;
        }

        @Override
        public void performCallback() {
        }
    }
}
