/*
 * Completes a pending text result from a failure callback: a non-null string becomes the result
 * value, while null produces a result carrying status code 3006 instead.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ErrorCallbackAdapter extends TextCallback {
    public final PendingTextResult pendingResult;

    public ErrorCallbackAdapter(PendingTextResult result) {
        this.pendingResult = result;
    }

    @Override
    public final void onFailure(String value) {
        BasePendingResult result = this.pendingResult;
        if (value != null) {
            result.setResult(new TextResult(value));
        } else {
            Status status = new Status(3006, null, null, null);
            result.setResult(new TextResult(status));
        }
    }
}
