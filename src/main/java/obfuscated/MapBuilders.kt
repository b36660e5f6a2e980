/*
 * Copies pairs into a LinkedHashMap; for a duplicate key, the later value wins.
 */
package obfuscated

import java.util.LinkedHashMap

fun <K, V> Iterable<Pair<K, V>>.putAllPairs(map: LinkedHashMap<K, V>) {
    for ((k, v) in this) {
        map[k] = v
    }
}
