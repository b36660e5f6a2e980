/*
 * A composable function that throws NullPointerException whenever the composer decides to execute
 * it, and otherwise skips to the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ErrorThrowingContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
