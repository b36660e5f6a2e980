/*
 * Routes handler messages by their what field: ids 1 and 2 each take their own branch, while any
 * other id is logged as a warning under the GoogleApiClientImpl tag and otherwise ignored.
 */
package obfuscated;

import android.os.Message;
import android.util.Log;

final class ApiClientHandler extends BaseHandler {
    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            int ignored = com.google.android.gms.common.api.internal.w.b;
            throw null;
        } else if (what != 2) {
            StringBuilder sb = new StringBuilder("Unknown message id: ");
            sb.append(what);
            Log.w("GoogleApiClientImpl", sb.toString());
        } else {
            int ignored = com.google.android.gms.common.api.internal.w.b;
            throw null;
        }
    }
}
