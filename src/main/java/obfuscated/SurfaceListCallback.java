/*
 * Handles a result carrying a list of Surface objects. On success it copies the list into a new
 * ArrayList. On failure it handles a TimeoutException separately from other throwables.
 */
package obfuscated;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

class SurfaceListCallback implements ResultHandler<List<Surface>> {
    @Override // obfuscated.ResultHandler
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Calling getClass makes a null list fail with NullPointerException before any copy is
        // made.
        list.getClass();
        new ArrayList(list);
        throw null;
    }

    @Override // obfuscated.ResultHandler
    public final void onFailure(Throwable th) {
        if (th instanceof TimeoutException) {
            throw null;
        }
        Collections.emptyList();
        throw null;
    }
}
