/*
 * Defines a Binder IPC contract whose calls travel as numbered transactions carrying parcels. Stub
 * is the receiving side. Its asInterface hands back the local object in the same process or wraps
 * a remote binder in Proxy. Its onTransact checks the interface token, reads each call's arguments
 * from the data parcel in a fixed order and writes the result to the reply. Proxy is the sending
 * side for warmup, newSession, mayLaunchUrl and receiveCallback, writing the same token and
 * argument order for codes 2, 3, 4 and 10. ParcelUtils supplies the null-marker encoding both
 * sides share, and DefaultImpl answers each call with a fixed value and no IPC.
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

import java.util.List;

@AnnotationE
public interface ICustomTabsService extends IInterface {
    /**
     * Each '$' becomes '.', giving "android.support.customtabs.ICustomTabsService". Both sides
     * must use this exact token, since Stub registers it and each Proxy call writes it first.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean newSession(SessionCallback callback) throws RemoteException;
    boolean receiveCallback(SessionCallback callback, Bundle extras) throws RemoteException;
    boolean mayLaunchUrl(SessionCallback sessionToken, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException;

    boolean requestNavigation(int taskId, Uri uri, Bundle extras, SessionCallback callback);
    void keepAlive(SessionCallback sessionToken, Bundle extras);
    Bundle getExtraCommand(String commandName, Bundle args);
    boolean requestPostMessage(SessionCallback sessionToken, Uri uri, Bundle extras);
    boolean validateRelationship(SessionCallback sessionToken, Uri origin);
    boolean warmup(long flags);
    int requestPostMessageChannel(SessionCallback sessionToken, String message, Bundle extras);
    boolean updateVisuals(SessionCallback sessionToken, Bundle bundle);
    boolean prefetchUrl(int taskId, Uri uri, Bundle extras, SessionCallback callback);
    void setSessionToken(SessionCallback sessionToken, IBinder binder, Bundle extras);

    /**
     * Encodes a possibly null Parcelable as an int marker followed by its content: 1 and then the
     * object, or 0 alone for null.
     */
    class ParcelUtils {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            // Any nonzero marker means an object follows. The reader must be at the position the
            // writer left, or every later field is misread.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * flags is passed on to writeToParcel; for example, 1
         * (Parcelable.PARCELABLE_WRITE_RETURN_VALUE) marks a return value.
         */
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if(parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class Stub extends Binder implements ICustomTabsService {
        public Stub() {
            super();
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which asInterface relies on in the same-process case.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local implementation when the binder lives in
         * this process. Otherwise it returns a new Proxy whose remote field is set to the binder.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof ICustomTabsService) {
                return (ICustomTabsService)iInterface;
            }
            else {
                Proxy proxy = new Proxy();
                proxy.remote = binder;
                return proxy;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int requestCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            String value = ICustomTabsService.DESCRIPTOR;
            // Only codes 1 through 16777215 have the caller's interface token checked;
            // enforceInterface throws SecurityException when the token differs.
            if(requestCode >= 1 && requestCode <= 16777215) {
                data.enforceInterface(value);
            }

            // This code is answered with the descriptor string alone, with no no-exception header
            // before it.
            if(requestCode == 1598968902) {
                reply.writeString(value);
                return true;
            }
            else {
                boolean result;
                // Each case reads arguments in exactly the order the sender wrote them.
                // requestCode is reused to hold the int result, so after a call it no longer holds
                // the code.
                switch(requestCode) {
                    case 2:
                        // The result is sent as an int, 1 for true and 0 for false. It follows
                        // writeNoException so that the sender's readException finds a clean
                        // header.
                        requestCode = this.warmup(data.readLong()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(requestCode);
                        return true;
                    case 3:
                        // The callback arrives as a strong binder and is turned back into a
                        // SessionCallback through its own Stub.asInterface.
                        requestCode = this.newSession(SessionCallback.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(requestCode);
                        return true;
                    case 4:
                        // Argument order is callback binder, marked Uri, marked Bundle, then a
                        // typed list whose count -1 becomes null. This matches what
                        // Proxy.mayLaunchUrl writes.
                        result = this.mayLaunchUrl(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR), data.createTypedArrayList(Bundle.CREATOR));
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    case 5: {
                        value = data.readString();
                        Bundle extras = this.getExtraCommand(value, (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        // Flag 1 marks the Bundle as a return value, and a null result is sent as
                        // marker 0.
                        ParcelUtils.writeParcelable(reply, extras, 1);
                        return true;
                    }
                    case 6:
                        result = this.updateVisuals(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    case 7:
                        result = this.validateRelationship(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR));
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    case 8: {
                        SessionCallback callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                        String message = data.readString();
                        // The int from requestPostMessageChannel is written as it is, not mapped
                        // to 0 or 1.
                        int channelResult = this.requestPostMessageChannel(callback, message, (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(channelResult);
                        return true;
                    }
                    case 9: {
                        SessionCallback callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                        // Here the task id comes before the Uri, unlike code 12, where it follows
                        // the Uri; a sender that swaps them makes both be misread.
                        requestCode = data.readInt();
                        Uri uri = (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR);
                        result = this.prefetchUrl(requestCode, uri, (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR), callback);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 10:
                        result = this.receiveCallback(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    case 11:
                        result = this.requestPostMessage(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    case 12: {
                        SessionCallback callback = SessionCallback.Stub.asInterface(data.readStrongBinder());
                        Uri uri = (Uri)ParcelUtils.readParcelable(data, Uri.CREATOR);
                        // Read after the Uri, so the sender must write callback, Uri, task id and
                        // Bundle in that order.
                        requestCode = data.readInt();
                        result = this.requestNavigation(requestCode, uri, (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR), callback);
                        reply.writeNoException();
                        requestCode = result ? 1 : 0;
                        reply.writeInt(requestCode);
                        return true;
                    }
                    case 13:
                        this.keepAlive(SessionCallback.Stub.asInterface(data.readStrongBinder()), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        // keepAlive returns nothing, yet the reply still carries an int 0 after
                        // the header.
                        reply.writeInt(0);
                        return true;
                    case 14:
                        // Two binders are read: the first becomes the callback, and the second is
                        // passed on as a raw IBinder.
                        this.setSessionToken(SessionCallback.Stub.asInterface(data.readStrongBinder()), data.readStrongBinder(), (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(0);
                        return true;
                    default:
                        // Unknown codes are left to Binder's own onTransact.
                        return super.onTransact(requestCode, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICustomTabsService {
            /**
             * Binder of the remote side, set by asInterface right after construction; it must be
             * non-null before any transacting call.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean requestNavigation(final int taskId, final Uri uri, final Bundle extras, final SessionCallback callback) {
                return false;
            }

            @Override
            public final void keepAlive(final SessionCallback sessionToken, final Bundle extras) {
            }

            @Override
            public final Bundle getExtraCommand(final String commandName, final Bundle args) {
                return null;
            }

            @Override
            public final boolean requestPostMessage(final SessionCallback sessionToken, final Uri uri, final Bundle extras) {
                return false;
            }

            @Override
            public final boolean validateRelationship(final SessionCallback sessionToken, final Uri origin) {
                return false;
            }

            @Override
            public final boolean warmup(long flags) {
                try {
                    // Both parcels come from the pool and are recycled in the finally block, even
                    // when transact or readException throws.
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                        // the flags argument is not forwarded; 0 is always sent
                        parcel.writeLong(0L);
                        // Flag 0 makes this a two-way call, so the thread waits for the reply.
                        this.remote.transact(2, parcel, reply, 0);
                        // Rethrows any exception the remote side wrote into the reply, before the
                        // int result is read.
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        parcel.recycle();
                    }
                } catch (Throwable throwable) {
                    // Any Throwable from the block above, RemoteException included, leaves warmup
                    // as itself rather than wrapped.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public final int requestPostMessageChannel(final SessionCallback sessionToken, final String message, final Bundle extras) {
                return -1;
            }

            @Override
            public final boolean updateVisuals(final SessionCallback sessionToken, final Bundle bundle) {
                return false;
            }

            @Override
            public final boolean prefetchUrl(final int taskId, Uri uri, Bundle extras, final SessionCallback callback) {
                return false;
            }

            @Override
            public final void setSessionToken(final SessionCallback sessionToken, final IBinder binder, final Bundle extras) {
            }

            @Override
            public final boolean newSession(SessionCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    // Writes the callback's binder so that the receiver can call back into it.
                    parcel.writeStrongInterface(callback);
                    this.remote.transact(3, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean receiveCallback(SessionCallback callback, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    parcel.writeStrongInterface(callback);
                    // A null bundle is written as marker 0 alone.
                    ParcelUtils.writeParcelable(parcel, bundle, 0);
                    this.remote.transact(10, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(SessionCallback callback, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    parcel.writeStrongInterface(callback);
                    ParcelUtils.writeParcelable(parcel, url, 0);
                    ParcelUtils.writeParcelable(parcel, extras, 0);
                    // A null list is sent as count -1, which the receiver's createTypedArrayList
                    // turns back into null. Otherwise the count is followed by each element with
                    // its own marker; for example, two bundles give 2, 1, bundle, 1, bundle.
                    if(otherLikelyBundles == null) {
                        parcel.writeInt(-1);
                    }
                    else {
                        int size = otherLikelyBundles.size();
                        parcel.writeInt(size);

                        for(int index = 0; index < size; ++index) {
                            // Elements are cast to Parcelable, so a list holding anything else
                            // throws ClassCastException.
                            ParcelUtils.writeParcelable(parcel, (Parcelable)otherLikelyBundles.get(index), 0);
                        }
                    }

                    this.remote.transact(4, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            // rethrows a checked exception from a method that does not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Gives fixed answers for every call (false, null, -1 or nothing), with no binder behind them.
     */
    class DefaultImpl implements ICustomTabsService {
        @Override
        public final boolean requestNavigation(final int taskId, final Uri uri, final Bundle extras, final SessionCallback callback) {
            return false;
        }

        @Override
        public final void keepAlive(final SessionCallback sessionToken, final Bundle extras) {
        }

        @Override
        public final Bundle getExtraCommand(final String commandName, final Bundle args) {
            return null;
        }

        @Override
        public final boolean requestPostMessage(final SessionCallback sessionToken, final Uri uri, final Bundle extras) {
            return false;
        }

        @Override
        public final boolean validateRelationship(final SessionCallback sessionToken, final Uri origin) {
            return false;
        }

        @Override
        public final boolean warmup(final long flags) {
            return false;
        }

        @Override
        public final int requestPostMessageChannel(final SessionCallback sessionToken, final String message, final Bundle extras) {
            return -1;
        }

        @Override
        public final boolean updateVisuals(final SessionCallback sessionToken, final Bundle bundle) {
            return false;
        }

        @Override
        public final boolean prefetchUrl(final int taskId, Uri uri, Bundle extras, final SessionCallback callback) {
            return false;
        }

        @Override
        public final void setSessionToken(final SessionCallback sessionToken, final IBinder binder, final Bundle extras) {
        }

        @Override
        public final boolean newSession(SessionCallback callback) {
            return false;
        }

        @Override
        public final boolean receiveCallback(SessionCallback callback, Bundle bundle) {
            return false;
        }

        @Override
        public final boolean mayLaunchUrl(SessionCallback callback, Uri url, Bundle extras, List otherLikelyBundles) {
            return false;
        }

        @Override
        public final IBinder asBinder() {
            // Returns null because no binder backs this implementation.
            return null;
        }
    }
}
