/*
 * Completes a task source with the string received. A non-null string goes with the status
 * constant e, and a null one goes with a new status of code 3006.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusCallback3 extends StringResultCallback {
    public final TaskSource callback;

    public StatusCallback3(TaskSource taskSource) {
        this.callback = taskSource;
    }

    @Override
    public final void onResult(String statsEvents) {
        TaskResults.setResultOrError(statsEvents != null ? Status.e : new Status(3006, null, null, null), statsEvents, this.callback);
    }
}
