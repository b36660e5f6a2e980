/*
 * Fails the request's task by setting a StatusException built from the result Status whenever
 * onResult is called.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

class StatusCallback2 extends StatusCallbackBase {
    public final StatusRequest callback;

    public StatusCallback2(StatusRequest request) {
        callback = request;
    }

    @Override
    public final void onResult(Status status) {
        callback.taskSource.setException(new StatusException(status));
    }
}
