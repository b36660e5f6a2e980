/*
 * Bridges a status callback to a ResultSource: each onResult passes the Status, the PendingIntent
 * and the stored source to StatusResults.deliver.
 */
package obfuscated;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class ResolutionCallbackAdapter extends StatusCallbackStub {
    public final ResultSource resultCallback;

    public ResolutionCallbackAdapter(ResultSource source) {
        this.resultCallback = source;
    }

    @Override
    public final void onResult(Status status, PendingIntent pendingIntent) {
        StatusResults.deliver(status, pendingIntent, this.resultCallback);
    }
}
