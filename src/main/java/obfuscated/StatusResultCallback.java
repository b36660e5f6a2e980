/*
 * Callback holding a TaskResultHolder; when M receives a Status it forwards that status to
 * TaskResults.complete with a null result value.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback extends com.google.android.gms.common.api.internal.e.a {
    public final TaskResultHolder callback;

    public StatusResultCallback(TaskResultHolder callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void M(Status status) {
        TaskResults.complete(status, null, this.callback);
    }
}
