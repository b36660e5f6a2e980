/*
 * Adapts a boolean result callback to a task result holder. A result is boxed and set as the
 * holder's result. An error status is wrapped in a StatusException and set as its exception.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter extends BooleanResultCallback {
    public final TaskResultHolder callback;

    public ResultCallbackAdapter(TaskResultHolder callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean z) {
        this.callback.setResult(Boolean.valueOf(z));
    }

    @Override
    public final void onStatusError(Status status) {
        this.callback.setException(new StatusException(status));
    }
}
