/*
 * Holder class whose static initializer builds a ConcurrentHashMap when the class is loaded.
 */
package obfuscated;

import java.util.concurrent.ConcurrentHashMap;

final class ConcurrentMapHolder {
    static {
        new ConcurrentHashMap();
    }
}
