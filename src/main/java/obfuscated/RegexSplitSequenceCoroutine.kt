package obfuscated

import java.util.regex.Matcher
import kotlin.sequences.SequenceScope

/**
 * Sequence body that yields the parts of [input] between the matches of [regex].
 * Once [limit] - 1 parts have been split off, the rest of [input] is yielded as the last part.
 */
internal fun regexSplitSequence(
    regex: PatternRegex,
    input: CharSequence,
    limit: Int
): suspend SequenceScope<String>.() -> Unit = {
    val matcher: Matcher = regex.compiledPattern.matcher(input)
    if (limit == 1 || !matcher.find()) {
        // A limit of 1, or input with no match, yields the whole input as the single part.
        yield(input.toString())
    } else {
        // Start of the next part; each match moves it to that match's end.
        var end = 0
        var count = 0
        while (true) {
            // Adjacent matches yield an empty part here.
            yield(input.subSequence(end, matcher.start()).toString())
            end = matcher.end()
            count++
            if (count == limit - 1 || !matcher.find()) {
                break
            }
        }
        // The tail after the last used match; empty if the input ends on a match.
        yield(input.subSequence(end, input.length).toString())
    }
}
