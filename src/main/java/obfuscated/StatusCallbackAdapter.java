/*
 * Status callback that completes the held TaskResultSource through TaskResultHelper, with the
 * received Status and a null result.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusCallbackAdapter extends com.google.android.gms.common.api.internal.e.a {
    public final TaskResultSource callback;

    public StatusCallbackAdapter(TaskResultSource taskSource) {
        this.callback = taskSource;
    }

    @Override
    public final void M(Status status) {
        TaskResultHelper.completeWithStatus(status, null, this.callback);
    }
}
