/*
 * Returns the first Float key whose value equals the given one, or null if none matches.
 */
package obfuscated

@AnnotationD
object MapValueLookup {
    fun findKeyByValue(value: Any?, map: Map<Float, Any?>): Float? {
        return map.entries.firstOrNull { it.value == value }?.key
    }
}
