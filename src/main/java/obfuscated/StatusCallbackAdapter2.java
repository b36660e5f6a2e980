/*
 * Adapts a Status callback to a BinderResultCallback by forwarding each received Status unchanged
 * to deliverStatus.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusCallbackAdapter2 extends StatusCallbackBase {

    public final BinderResultCallback callback;

    public StatusCallbackAdapter2(BinderResultCallback statusCallback) {
        super();
        this.callback = statusCallback;
    }

    @Override
    public final void onResult(Status status) {
        callback.deliverStatus(status);
    }

}
