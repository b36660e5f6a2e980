package obfuscated

import androidx.compose.runtime.Composer

/** Runs [ColorPickers.ColorPicker] again with the same callback when its scope recomposes. */
internal fun colorPickerRestart(changed: Int, onColorChange: (ColorSpace) -> Unit): (Composer, Int) -> Unit =
    { composer, _ -> ColorPickers.ColorPicker(changed or 1, composer, onColorChange) }
