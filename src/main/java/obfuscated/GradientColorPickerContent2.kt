/*
 * Restart lambda that calls GradientColorPicker again with the captured state, size and callback.
 * The int passed in is ignored; the captured changed flags are reused with bit 0 set.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class GradientColorPickerContent2(
    private val gradientColorState: ComposeColor,
    private val size: Long,
    private val onGradientOffsetChange: Function1<GradientOffset, Unit>,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    public override fun invoke(composer: Composer, value: Int) {
        GradientColorPicker(
            gradientColorState,
            size,
            onGradientOffsetChange,
            composer,
            changed or 1,
        )
    }
}
