/*
 * Same empty content: composer.y() is called only when composer.F, fed changed's low bits, returns
 * false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object EmptyContentSecond : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!composer.F(changed and 1, (changed and 3) != 2)) {
                composer.y()
            }
        }
    }
