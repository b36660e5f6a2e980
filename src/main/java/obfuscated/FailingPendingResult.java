/*
 * Play services pending result subclass overriding the hook that turns a Status into a result.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class FailingPendingResult<R extends ApiResult> extends BasePendingResult<R> {
    @Override
    public final R b(Status status) {
        int code = status.a;
        throw null;
    }
}
