/*
 * Composable body that either provides LocalDefaults.current for LocalHolder.local around an
 * InnerContentLambda from ComposableLambdas.rememberLambda, or calls only composer.y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableBodyLambda : TwoArgFunction<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // composer.F receives bit 0 of changed and whether bits 0-1 differ from 2. A false result
        // leads to the else branch.
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val local = LocalHolder.local
            androidx.compose.runtime.g.a(
                local.provides(LocalDefaults.current(composer)),
                ComposableLambdas.rememberLambda(-1654653485, composer, InnerContentLambda()),
                composer,
                56
            )
        } else {
            composer.y()
        }
        return UnitResult
    }
}
