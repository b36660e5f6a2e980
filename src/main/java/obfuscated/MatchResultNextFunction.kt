/*
 * Function-reference object for MatchResult::next; it returns the following match, or null once no
 * further match remains.
 */
package obfuscated

import kotlin.text.MatchResult

internal object MatchResultNextFunction : FunctionReferenceImpl(
    1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0
), (MatchResult) -> MatchResult? {
    override fun invoke(mr: MatchResult): MatchResult? = mr.next()
}
