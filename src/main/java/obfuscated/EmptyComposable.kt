/*
 * A composable body that emits nothing. It calls composer.y() only when composer.F, given the low
 * changed bits, returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object EmptyComposable : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.F(changed and 1, changed and 3 != 2)) {
            composer.y()
        }
    }
}
