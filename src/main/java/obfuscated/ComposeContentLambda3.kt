package obfuscated

import androidx.compose.runtime.Composer

internal class ComposeContentLambda3 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // only the skipping path is supported; executing the content fails
        if (composer.F(i and 1, (i and 3) != 2)) {
            throw NullPointerException()
        }
        // Reached only when the composer reports the group can be skipped.
        composer.y()
    }
}
