/*
 * Defines a Binder interface for ten work-manager operations and the two sides that carry them.
 * Stub registers itself under the descriptor and answers interface queries. For transaction codes
 * 1 to 10 it reads that call's arguments from the Parcel in order, then invokes the matching
 * no-argument method. Proxy is a local implementation whose methods do nothing and whose asBinder
 * returns null; DefaultProxy adds nothing to it.
 */
package obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@InternalApi
public interface WorkManagerRemote extends IInterface {
    /**
     * Replacing each '$' yields the dotted name androidx.work.multiprocess.IWorkManagerImpl, which
     * both sides must use for the interface check to pass.
     */
    String DESCRIPTOR = "androidx$work$multiprocess$IWorkManagerImpl".replace('$', '.');

    void startWork();

    void cancelWork();

    void getWorkInfo();

    void enqueueWork();

    void pruneWork();

    void setForeground();

    void cancelUniqueWork();

    void cancelAllWork();

    void getStatus();

    void enqueueUnique();

    /**
     * Every operation is a no-op here and asBinder returns null.
     */
    class Proxy implements WorkManagerRemote {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void startWork() {
        }

        @Override
        public void cancelWork() {
        }

        @Override
        public void getWorkInfo() {
        }

        @Override
        public void enqueueWork() {
        }

        @Override
        public void pruneWork() {
        }

        @Override
        public void setForeground() {
        }

        @Override
        public void cancelUniqueWork() {
        }

        @Override
        public void cancelAllWork() {
        }

        @Override
        public void getStatus() {
        }

        @Override
        public void enqueueUnique() {
        }
    }

    abstract class Stub extends Binder implements WorkManagerRemote {
        public Stub() {
            // attachInterface makes queryLocalInterface with this descriptor return this object to
            // in-process callers.
            this.attachInterface(this, WorkManagerRemote.DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = WorkManagerRemote.DESCRIPTOR;
            // Call transactions range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION.
            if (code >= 1 && code <= 16777215) {
                // enforceInterface throws a SecurityException when the caller's interface token
                // differs from the descriptor.
                data.enforceInterface(descriptor);
            }

            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // Only this query writes a reply; the call transactions below write nothing back.
                reply.writeString(descriptor);
                return true;
            } else {
                switch (code) {
                    case 1: {
                        // Reads must follow the caller's write order, because a Parcel is consumed
                        // sequentially; here that order is a byte array, then a callback binder.
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.startWork();
                        return true;
                    }
                    case 2: {
                        // This call takes a string before its byte array, unlike codes 1 and 3.
                        data.readString();
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.enqueueWork();
                        return true;
                    }
                    case 3: {
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.enqueueUnique();
                        return true;
                    }
                    case 4: {
                        data.readString();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.cancelWork();
                        // Codes 4 to 6 break out of the switch and reach the final return true,
                        // the same result as the cases that return directly.
                        break;
                    }
                    case 5: {
                        data.readString();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.cancelAllWork();
                        break;
                    }
                    case 6: {
                        data.readString();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.cancelUniqueWork();
                        break;
                    }
                    case 7: {
                        // Code 7 carries only the callback binder.
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.pruneWork();
                        return true;
                    }
                    case 8: {
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.getWorkInfo();
                        return true;
                    }
                    case 9: {
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.getStatus();
                        return true;
                    }
                    case 10: {
                        data.createByteArray();
                        WorkManagerCallback.Stub.asInterface(data.readStrongBinder());
                        this.setForeground();
                        return true;
                    }
                    default: {
                        // Unknown codes, including any below 1, go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                    }
                }
            }

            return true;
        }

        /**
         * A Proxy subclass that adds no behaviour.
         */
        public static class DefaultProxy extends Proxy {
        }
    }
}
