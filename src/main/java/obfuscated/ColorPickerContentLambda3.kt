/*
 * Holds the arguments of one ColorPickerContent call, so Compose can run that call again with the
 * same values.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerContentLambda3(
    private val modifier: Modifier,
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val onColorChange: (ColorValue, String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags get their lowest bit set before the call; the changed argument
        // passed to invoke is ignored.
        ColorPickerContent(
            modifier,
            selectionRadius,
            initialColor,
            onColorChange,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
