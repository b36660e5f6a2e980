/*
 * Holds one shared composable lambda that draws nothing and only skips its group when
 * recomposition allows skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer

object ComposableHolder {

    val emptyContent = ComposableLambdaInstance(449514369, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

}
