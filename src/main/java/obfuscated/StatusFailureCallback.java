/*
 * Turns a status into a failed result. When run against a work account client, it clears that
 * client's service and then creates a failed result from a fixed status.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusFailureCallback extends com.google.android.gms.common.api.internal.b.a {
    @Override
    public final ApiResult b(Status status) {
        return new FailedResult(status);
    }

    @Override
    public final void i(ServiceApi.BaseClient request) {
        ((WorkAccountService) ((WorkAccountClient) request).getService()).clear();
        e(new FailedResult(Status.e));
    }

    protected StatusFailureCallback() {
        super(null);
    }
}
