/*
 * Restart callback that re-runs ProgressIndicators.progressIndicator with the captured arguments
 * and the given composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class CircularProgressIndicatorLambda(
    val progress: () -> Float,
    val modifier: Modifier,
    val color: Long,
    val trackColor: Long,
    val strokeCap: Int,
    val gapSize: Float,
    val drawStopIndicator: (Defaults) -> Unit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed mask gets its lowest bit set and
        // passes through ChangedFlags.update.
        ProgressIndicators.progressIndicator(
            progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer,
            ChangedFlags.update(changed or 1), default
        )
    }
}
