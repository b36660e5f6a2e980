/*
 * Holds every argument of one PredictiveBackSheet call and replays the call when invoked with a
 * Composer. The values are forwarded unchanged apart from the change masks, which go through
 * ChangedFlags.update first. The defaults mask passes straight through.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.ColumnScope

internal class PredictiveBackSheetLambda(
    private val animationProgress: Animatable2<Float,AnimationVector1D>,
    private val finalBackProgress: FloatState,
    private val firstBackEvent: MutableState<BackEventCompat?>,
    private val currentBackEvent: MutableState<BackEventCompat?>,
    private val modifier: Modifier,
    private val inputField: @Composable () -> Unit,
    private val shape: Shape,
    private val colors: SheetColors,
    private val tonalElevation: Float,
    private val shadowElevation: Float,
    private val windowInsets: LayoutMeasurer,
    private val content: @Composable ColumnScope.() -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit of changed is forced on before the update, while changed1 is updated as is.
        // For example, changed 0b0100 becomes 0b0101.
        PredictiveBackSheet(
            animationProgress,
            finalBackProgress,
            firstBackEvent,
            currentBackEvent,
            modifier,
            inputField,
            shape,
            colors,
            tonalElevation,
            shadowElevation,
            windowInsets,
            content,
            composer,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            defaults
        )
    }
}
