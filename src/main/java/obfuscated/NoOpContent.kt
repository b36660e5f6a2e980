/*
 * Composable body that ends by skipping to the end of its group when composer.F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

object NoOpContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.F(intValue and 1, (intValue and 3) != 2)) {
            ActionButtonStyles
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
