/*
 * Interface with one method, provide, which takes a key and a no-argument Function0 and returns an
 * Object.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public interface ValueProvider2<K, V> {
    Object provide(Object key, Function0 fn);
}
