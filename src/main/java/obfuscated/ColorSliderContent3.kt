package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Runs [ColorSliderPanels.GreenSlider] again with the same arguments when its scope recomposes. */
internal fun greenSliderRestart(
    modifier: Modifier,
    green: Float,
    onValueChange: (Float) -> Unit,
    changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    ColorSliderPanels.GreenSlider(modifier, green, onValueChange, composer, changed or 1)
}
