/*
 * Holds one HashMap in the cache field, created with each instance.
 */
package obfuscated;

import java.util.HashMap;

final class MapHolder {
    public final HashMap cache = new HashMap();

    public MapHolder() {
        new HashMap();
    }
}
