/*
 * Passes each received status, with a new f6a, to on8.a together with the task completion source
 * given at construction.
 */
package obfuscated;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback2 extends D8a {
    public final Tm8 callback;

    public StatusResultCallback2(Tm8 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Status status, PendingIntent pendingIntent) {
        on8.a(status, new f6a(), this.callback);
    }
}
