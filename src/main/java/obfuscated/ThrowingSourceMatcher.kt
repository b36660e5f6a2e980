/*
 * Source matcher whose match check throws NullPointerException for every input.
 */
package obfuscated

class ThrowingSourceMatcher : SourceMatcher<Any?>() {
    override fun matches(source: ContentSource, value: Any?): Boolean {
        throw NullPointerException()
    }
}
