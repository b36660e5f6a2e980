/*
 * Calls the client's service F0 with 1 and a parcel holding a callback wrapping the task
 * completion source, then 0, a null string and 0, in that order.
 */
package obfuscated;

import android.os.Parcel;

public final class NullStringBinderWriter implements BJ6 {
    @Override
    public final void a(vv.b client, Tm8 taskCompletionSource) {
        bT9 service = (z8a) ((t6a) client).u();
        saa callback = new saa(taskCompletionSource);
        Parcel parcel = service.B0();
        KX9.c(parcel, callback);
        parcel.writeInt(0);
        parcel.writeString(null);
        parcel.writeInt(0);
        service.F0(parcel, 1);
    }
}
