/*
 * A two-argument composable body that checks the flags with composer.F, using bit 0 and whether
 * the two low bits equal 2. It calls composer.y when that check returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class SkippableComposable : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        if (composer.F(int and 1, (int and 3) != 2)) {
            throw NullPointerException()
        }
        composer.y()
    }
}
