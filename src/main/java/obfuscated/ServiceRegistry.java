/*
 * Holds one int constant, NONE, which the static initializer sets to zero.
 */
package obfuscated;

import java.util.concurrent.ConcurrentHashMap;

@GeneratedMarker
public final class ServiceRegistry {

    public static final int NONE;

    static {
        NONE = 0;
        new ConcurrentHashMap<>();
    }
}
