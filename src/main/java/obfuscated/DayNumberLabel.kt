/*
 * Shows a centred text label with day-label semantics; skips when unchanged. The value passed to
 * DayNumbers.format is dayNumber + 1, together with 7, so index 0 is passed as 1.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class DayNumberLabel(private val dayNumber: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = DayNumbers.format(dayNumber + 1, 7)
            val modifier = SemanticsModifiers.withSemantics(Modifier, DayLabelSemantics.block)
            Text(
                label, modifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(TextAlignment.CENTER), 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 130556
            )
        }
    }
}
