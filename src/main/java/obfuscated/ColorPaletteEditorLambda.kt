package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that recomposes ColorPaletteEditor with its captured modifier, index, profile
 * map, palette list and change callback.
 */
internal class ColorPaletteEditorLambda(
    val modifier: Modifier,
    val index: Int,
    val colorProfileMap: Map<String, ColorProfile>,
    val paletteDataList: List<ColorProfile>,
    val onColorChange: (PaletteColor) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ColorPaletteEditor(
            modifier,
            index,
            colorProfileMap,
            paletteDataList,
            onColorChange,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
