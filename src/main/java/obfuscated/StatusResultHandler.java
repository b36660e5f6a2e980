package obfuscated;

import com.google.android.gms.common.api.Status;

/**
 * Handles an operation result by casting it to a Play services Status and reading a static code.
 */
final class StatusResultHandler implements ResultListener {
    @Override
    public final void onResult(OperationResult result) {
        Status status = (Status) result;
        int code = com.google.android.gms.common.api.internal.w.b;
        throw null;
    }
}
