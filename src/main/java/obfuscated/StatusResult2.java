/*
 * Abstract result whose release does nothing and whose getStatus always returns null.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

@ResultMarker
public abstract class StatusResult2 implements Releasable, Result {
    @Override // obfuscated.Releasable
    public final void release() {
    }

    @Override // obfuscated.Result
    public final Status getStatus() {
        return null;
    }
}
