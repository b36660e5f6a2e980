/*
 * Composable content lambda that lays out the stored icon and label through ContentColumn. It
 * skips that work when the changed bits show that nothing changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class IconLabelContent2(
    private val icon: Function2<Composer, Int, Unit>,
    private val label: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits means no argument changed, so a composer that is
        // skipping can jump to the group end.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ContentColumn.layout(icon, label, composer, 0)
        }
    }
}
