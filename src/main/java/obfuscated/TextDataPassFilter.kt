/*
 * Accepts a string only when it is non-null and matches the constructor pattern.
 */
package obfuscated

internal class TextDataPassFilter(pattern: String) : PredicateBase<String>(0) {

    val matcher = PatternMatcher(pattern)


    override fun matches(source: SourceSpec, value: String?): Boolean {
        // A null value never matches.
        value ?: return false
        return matcher.matches(value)
    }
}
