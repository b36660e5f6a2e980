/*
 * Renders a chip's label as a composable lambda that receives the Composer and change flags. It
 * picks one content color from the captured ChipColors based on the enabled and selected flags.
 * That color, the optional text style and the label content are then passed to ChipLabel.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ChipLabelContent2(
    private val colors: ChipColors,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val labelTextStyle: TextStyle?,
    private val label: @Composable () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ): Unit {
        // The group is skipped only when the low two flag bits equal 2 and the composer reports
        // that it can skip; in every other case the label is emitted again.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = this.colors
            val selected = this.selected
            ChipLabel(
                contentColor =
                    if (!this.enabled) {
                        // Disabled takes priority over selected: with enabled=false and
                        // selected=true the chip still gets disabledContent.
                        colors.disabledContent
                    } else if (selected) {
                        colors.selectedContent
                    } else {
                        colors.content
                    },
                labelTextStyle = this.labelTextStyle,
                content = this.label,
                composer = composer,
                flags = 0,
            )
        }
    }
}
