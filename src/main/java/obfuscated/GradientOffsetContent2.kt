/*
 * Composable lambda that calls GradientColorPicker again with its captured arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class GradientOffsetContent2(
    @JvmField val gradientColorState: ComposeColor,
    @JvmField val size: Long,
    @JvmField val onGradientOffsetChange: (GradientOffset) -> Unit,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored, and the stored changed value gets bit 1 set, so 6
        // becomes 7.
        GradientColorPicker(
            gradientColorState,
            size,
            onGradientOffsetChange,
            composer,
            changed or 1,
        )
    }
}
