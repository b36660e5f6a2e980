/*
 * Composable content that throws NullPointerException, after reading a style and an index,
 * whenever the composer decides to execute; otherwise it skips to the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ThrowingComposableContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val style = ContentDefaults.style
            val index = ContentConstants.value
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
