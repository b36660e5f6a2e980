package obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(Parcel data, int id) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes beyond the user transaction range go to Binder's own handling first. If that
        // handles none, they reach handleTransaction without an interface check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Rejects a call whose written interface descriptor does not match this stub's before
            // any data is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // reply and flags are not passed on.
        return this.handleTransaction(data, code);
    }
}
