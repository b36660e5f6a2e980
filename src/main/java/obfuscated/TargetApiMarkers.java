/*
 * Holder of two empty marker interfaces, each annotated with TargetApi 12.
 */
package obfuscated;

import android.annotation.TargetApi;

@MarkerHost
@MarkerScope
public class TargetApiMarkers {

    @TargetApi(12)
    public interface AlphaMarker {
    }

    @TargetApi(12)
    public interface BetaMarker {
    }
}
