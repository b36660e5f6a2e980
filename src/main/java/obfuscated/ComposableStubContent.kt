/*
 * Checks the flags through composer.F, then either throws NullPointerException or calls
 * composer.y(). Low bits equal to 2 make the second argument false.
 */
package obfuscated

import androidx.compose.runtime.Composer

@InAppMessagingScope
private class ComposableStubContent : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerCacheProvider: Int) {
        if (composer.F(composerCacheProvider and 1, (composerCacheProvider and 3) != 2)) {
            throw NullPointerException()
        }
        composer.y()
    }
}
