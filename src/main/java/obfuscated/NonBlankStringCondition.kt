/*
 * A condition that ignores its own arguments and passes when any entry in the inherited sources
 * holds a non-blank String.
 */
package obfuscated

@AnnotationD
class NonBlankStringCondition : ValidationCondition<String>(0) {
    override fun check(
        source: ValueSource,
        value: String?,
    ): Boolean {
        // An empty sources collection fails at once.
        if (sources.isEmpty()) {
            return false
        }
        val iterator = sources.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().value
            // Non-String values and strings of only whitespace are skipped.
            if (item is String && item.isNotBlank()) {
                return true
            }
        }
        return false
    }
}
