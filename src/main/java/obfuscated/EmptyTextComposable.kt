/*
 * Composable lambda that renders text with an empty string, but skips instead when the composer is
 * skipping and nothing changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object EmptyTextComposable : (Composer, Int) -> Unit {
    const val DEFAULT_ID: Int = 0

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextComposables.text("", composer, 6)
        }
    }
}
