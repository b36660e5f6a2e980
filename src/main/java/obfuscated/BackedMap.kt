/*
 * Read-only map that also exposes an underlying object through backing(), which may be null.
 */
package obfuscated

internal interface BackedMap<K, V> : Map<K, V> {

    fun backing(): Any?

}
