/*
 * A composable body that skips when the composer allows it; otherwise it opens and closes an empty
 * group and then throws NullPointerException.
 */
package obfuscated

import androidx.compose.runtime.Composer

class PlaceholderContentLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            composer.startReplaceGroup(690531395)
            composer.endReplaceGroup()
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
