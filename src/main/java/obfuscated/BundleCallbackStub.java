/*
 * Binder stub that receives IBundleCallback transactions, where code 2 carries a Status followed
 * by a Bundle. These are read in that order and passed to onBundleResult.
 */
package obfuscated;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class BundleCallbackStub extends BinderStubBase implements BundleCallback {
    public BundleCallbackStub() {
        super("com.google.android.gms.auth.account.data.IBundleCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes other than 2 are reported as not handled by returning false, and nothing is read
        // from the parcel.
        if (i != 2) {
            return false;
        }
        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
        Bundle bundle = (Bundle) ParcelCodec.readTyped(parcel, Bundle.CREATOR);
        ParcelCodec.checkFullyRead(parcel);
        onBundleResult(status, bundle);
        return true;
    }
}
