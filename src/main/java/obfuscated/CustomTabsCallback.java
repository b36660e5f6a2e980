/*
 * Defines a callback interface that crosses processes through Android Binder, with a client Proxy
 * and a receiving Stub that must agree on a transaction code and field order for each method.
 * Proxy writes the descriptor token, the arguments and any nullable parcelables into a pooled
 * Parcel and calls transact. Stub.onTransact checks the token, reads the fields back in the same
 * order and calls the matching method on its subclass. ParcelUtils supplies the shared
 * presence-flag encoding, and NoOpCallback is a do-nothing local implementation.
 */
package obfuscated;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

@Keep
public interface CustomTabsCallback extends IInterface  {
    /**
     * Built at class initialization by turning each '$' into '.'; Proxy writes and Stub enforces
     * this same token, so both sides must use an identical string.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void extraCallback(String str, Bundle bundle) throws RemoteException;

    Bundle extraCallbackWithResult(String str, Bundle bundle) throws RemoteException;

    /**
     * Encodes an optional Parcelable as an int presence flag followed by its payload, so each
     * readNullable must match a writeNullable at the same position.
     */
    class ParcelUtils {
        /**
         * Null writes only 0; otherwise 1 is written, then the object's own fields, with i passed
         * through as its write flags.
         */
        public static void writeNullable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        /**
         * Any nonzero flag means a payload follows and is built by creator; a 0 flag consumes just
         * the int and yields null.
         */
        public static Object readNullable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    /**
     * Receiving side: a subclass supplies the callback methods, and onTransact unpacks incoming
     * calls into them.
     */
    abstract class Stub extends Binder implements CustomTabsCallback {

        /**
         * Client side that turns each method call into a transaction on remote; remote must be
         * set, as asInterface does, before any call.
         */
        public static class Proxy implements CustomTabsCallback {
            /**
             * Binder of the receiving side; every Proxy method sends through it.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void extraCallback(String str, Bundle bundle) throws RemoteException {
                // The request parcel comes from the pool and goes back in finally, even when
                // transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    // No reply parcel and flag 1 are passed, so the call returns without reading a
                    // result or a remote exception.
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onWarmupCompleted(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(9, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final Bundle extraCallbackWithResult(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    // This call waits for a reply: readException rethrows an error reported by the
                    // Stub, and then the optional Bundle is read after the flag the Stub wrote.
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    return (Bundle) ParcelUtils.readNullable(obtain2, Bundle.CREATOR);
                } finally {
                    // Both parcels return to the pool whatever happens, reply first.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void onNavigationEvent(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onPostMessage(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    // Like onMessageChannelReady, this call waits for a reply only so that a
                    // remote exception surfaces here; no value comes back.
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void onMessageChannelReady(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void onMinimized(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(11, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelUtils.writeNullable(obtain, uri, 0);
                    // The boolean travels as int 1 or 0, and Stub turns any nonzero int back into
                    // true.
                    obtain.writeInt(z ? 1 : 0);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(6, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onUnminimized(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(12, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onActivityResized(int i, int i2, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(8, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void onActivityLayout(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeInt(i4);
                    obtain.writeInt(i5);
                    ParcelUtils.writeNullable(obtain, bundle, 0);
                    this.remote.transact(10, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly, so asInterface skips the Proxy.
            attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements this interface, and otherwise a new Proxy wrapping the binder.
         */
        public static CustomTabsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
            // A missing local interface, or one of another type, means calls must be marshalled
            // through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsCallback)) {
                Proxy proxy = new Proxy();
                proxy.remote = iBinder;
                return proxy;
            }
            return (CustomTabsCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = CustomTabsCallback.DESCRIPTOR;
            // Codes from 1 to 16777215 must start with the descriptor token; enforceInterface
            // rejects a mismatched token before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // This code, outside the checked range, is answered by writing the descriptor string
            // to the reply.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            // Each case reads arguments in exactly the order the matching Proxy method wrote them;
            // the one-way codes write nothing to the reply.
            switch (i) {
                case 2:
                    onNavigationEvent(parcel.readInt(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 3:
                    extraCallback(parcel.readString(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 4:
                    onMessageChannelReady((Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    // The two-way codes write the no-exception marker so the Proxy's readException
                    // returns normally.
                    parcel2.writeNoException();
                    return true;
                case 5:
                    onPostMessage(parcel.readString(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    return true;
                case 6:
                    // Java evaluates arguments left to right, so the int, the Uri, the boolean
                    // flag and the Bundle are read in their written order.
                    onRelationshipValidationResult(parcel.readInt(), (Uri) ParcelUtils.readNullable(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle extraCallbackWithResult = extraCallbackWithResult(parcel.readString(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    // The result follows the exception marker, matching the Proxy's readException
                    // then readNullable sequence; a null result is sent as flag 0.
                    ParcelUtils.writeNullable(parcel2, extraCallbackWithResult, 1);
                    return true;
                case 8:
                    onActivityResized(parcel.readInt(), parcel.readInt(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 9:
                    Bundle nullable2 = (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR);
                    onWarmupCompleted(nullable2);
                    return true;
                case 10:
                    onActivityLayout(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 11:
                    onMinimized((Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                case 12:
                    onUnminimized((Bundle) ParcelUtils.readNullable(parcel, Bundle.CREATOR));
                    return true;
                default:
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }

    /**
     * A local implementation that ignores every callback, returns null from
     * extraCallbackWithResult and has no binder, so asBinder gives null.
     */
    class NoOpCallback implements CustomTabsCallback {
        @Override
        public final void extraCallback(String str, Bundle bundle) {
        }

        @Override
        public final void onWarmupCompleted(Bundle bundle) {
        }

        @Override
        public final Bundle extraCallbackWithResult(String str, Bundle bundle) {
            return null;
        }

        @Override
        public final void onNavigationEvent(int i, Bundle bundle) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onPostMessage(String str, Bundle bundle) {
        }

        @Override
        public final void onMessageChannelReady(Bundle bundle) {
        }

        @Override
        public final void onMinimized(Bundle bundle) {
        }

        @Override
        public final void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle) {
        }

        @Override
        public final void onUnminimized(Bundle bundle) {
        }

        @Override
        public final void onActivityResized(int i, int i2, Bundle bundle) {
        }

        @Override
        public final void onActivityLayout(int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        }
    }

    void onActivityLayout(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException;

    void onActivityResized(int i, int i2, Bundle bundle) throws RemoteException;

    void onMessageChannelReady(Bundle bundle) throws RemoteException;

    void onMinimized(Bundle bundle) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle bundle) throws RemoteException;

    void onPostMessage(String str, Bundle bundle) throws RemoteException;

    void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException;

    void onUnminimized(Bundle bundle) throws RemoteException;

    void onWarmupCompleted(Bundle bundle) throws RemoteException;
}
