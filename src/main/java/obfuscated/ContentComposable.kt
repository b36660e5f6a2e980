/*
 * Composable lambda body. When the composer's check on the change flags i passes, it draws
 * textHolder.text() with default text settings. Otherwise it skips to the group end and keeps the
 * earlier output.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Shows the holder's text. */
internal class ContentComposable(val textHolder: TextHolder) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (composer.F(i and 1, (i and 3) != 2)) {
            TextComposables.text(textHolder.text(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
