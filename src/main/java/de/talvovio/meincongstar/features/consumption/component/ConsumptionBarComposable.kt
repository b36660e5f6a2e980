/*
 * Restart callback for ConsumptionBar: each invoke calls ConsumptionBar again with the captured
 * progress, default mask, color, modifier and unlimited flag. It ignores the int argument and
 * passes changed with bit 0 set through ChangedFlags.updateChangedFlags.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import obfuscated.ChangedFlags

private class ConsumptionBarComposable(
    private val progress: Float,
    private val changed: Int,
    private val default: Int,
    private val progressColor: Long,
    private val modifier: Modifier,
    private val unlimited: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        ConsumptionBar(
            this.progress,
            ChangedFlags.updateChangedFlags(this.changed or 1),
            this.default,
            this.progressColor,
            composer,
            this.modifier,
            this.unlimited
        )
    }
}
