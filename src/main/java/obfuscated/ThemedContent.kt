/*
 * Composable lambda that shows a TextBlock in the theme typography's contentStyle when composer.F
 * returns true for its changed bits. Otherwise it skips to the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ThemedContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            TextBlock.show(MaterialTheme.typography(composer).contentStyle, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
