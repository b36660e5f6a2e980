/*
 * Ignores the entry it receives, so the result depends only on the captured key through
 * compareOrNull(0, key).
 */
package obfuscated

@AnnotationD
class IndexByKey(
    private val key: Comparable<*>?
) : (KeyedItems.Entry) -> Int by { _: KeyedItems.Entry ->
    ValueComparisons.compareOrNull(0, key)
}
