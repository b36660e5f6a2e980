/*
 * Bridges a status callback into a task: each received Status is handed to TaskResults.complete
 * with a null result and the stored TaskSource.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class ApiStatusCallback extends StatusCallbackBase {
    public final TaskSource callback;

    public ApiStatusCallback(TaskSource taskSource) {
        this.callback = taskSource;
    }

    @Override // obfuscated.StatusCallbackBase
    public final void onStatus(Status status) {
        TaskResults.complete(status, null, this.callback);
    }
}
