/*
 * Extends Android's LocationListener without adding any methods of its own.
 */
package obfuscated;

import android.location.LocationListener;

public interface LocationCallback extends LocationListener {
}
