/*
 * Binder stub for a callbacks interface, registered under the interface descriptor passed to its
 * base constructor. dispatchTransaction handles only code 1: it unparcels a Status and then a
 * PendingIntent, in that order, requires that no data remains, and passes both to onResult.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class Fido2PrivilegedCallbacksStub extends BinderStub implements Fido2PrivilegedCallbacks {
    public Fido2PrivilegedCallbacksStub() {
        super("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other code returns false, reporting the transaction as not handled here.
        if (code != 1) {
            return false;
        }

        Status status = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
        PendingIntent pendingIntent = (PendingIntent) ParcelHelper.createParcelable(data, PendingIntent.CREATOR);
        // This check runs before onResult, so extra trailing data stops the call instead of
        // reaching the callback.
        ParcelHelper.enforceNoDataAvail(data);
        onResult(status, pendingIntent);
        return true;
    }
}
