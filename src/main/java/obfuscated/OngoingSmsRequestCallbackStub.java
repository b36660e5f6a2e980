/*
 * Receives a binder callback for an ongoing SMS request and completes the pending task with the
 * status and boolean result read from the parcel.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public abstract class OngoingSmsRequestCallbackStub extends AbstractStub implements CallbackInterface
{
    public OngoingSmsRequestCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback");
    }
    
    @Override
    public final boolean handleTransaction(final Parcel parcel, final int n) {
        // Only transaction code 1 is handled; any other code returns false and reads nothing.
        if (n == 1) {
            final Parcelable.Creator<Status> creator = Status.CREATOR;
            final int marker = ParcelCodec.marker;
            // A leading int of 0 marks a null Status; otherwise the creator reads the Status. The
            // boolean follows as an int, where any nonzero value means true.
            final Status status = (Status) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
            final boolean result = parcel.readInt() != 0;
            ParcelCodec.finishRead(parcel);
            // Casts itself to SmsRequestCallbackImpl to reach its completion, so this cast throws
            // for any other subclass.
            final SmsRequestCallbackImpl callback = (SmsRequestCallbackImpl)this;
            TaskResults.complete(status, result, callback.completion);
            return true;
        }
        return false;
    }
}
