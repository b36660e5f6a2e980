/*
 * Composable lambda that shows an AppButton with the stored click action and flags, and a
 * LabelTextContent built from the label.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0

internal class LabeledButtonContent(
    val onClick: Function0<Unit>,
    val colors: SettingsFlags,
    val label: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Skips to the group end only when the change bits show no change and the composer allows
        // skipping.
        if ((p2 and 11) != 2 || !composer.skipping) {
            AppButtonKt.AppButton(this.onClick, this.colors, H81.c(
                138642455, composer, LabelTextContent(this.label)
            ), composer, 384, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
