/*
 * Sends one call to the client's service: a parcel holding a callback that wraps the task
 * completion source, then 0, is passed to F0 with 1.
 */
package obfuscated;

import android.os.Parcel;

public final class BinderCallbackSender implements BJ6 {
    @Override
    public final void a(vv.b client, Tm8 taskCompletionSource) {
        D00 pendingClient = (R6a) client;
        M8a callback = new M8a(taskCompletionSource);
        fT9 service = (Y7a) pendingClient.u();
        Parcel parcel = service.B0();
        ClassLoader classLoader = OX9.a;
        parcel.writeStrongBinder(callback);
        parcel.writeInt(0);
        service.F0(parcel, 1);
    }
}
