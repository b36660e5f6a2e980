/*
 * Declares HsvPickerLambda, which takes hue, saturation, value, a selection radius, a modifier and
 * a change callback. It reads HsvPicker.TAG and then throws NotImplementedError on every call.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal fun HsvPickerLambda(
    hue: Float,
    saturation: Float,
    value: Float,
    selectionRadius: Float,
    modifier: Modifier,
    onChange: (saturation: Float, value: Float) -> Unit
): (Composer, Int) -> Unit {
    val tag = HsvPicker.TAG

    throw NotImplementedError(
        "An operation is not implemented: " +
            "Need to rotate from center and linear interpolate into " +
            "length range from sqrt(length)" +
            "to display HSV colors in a diamond"
    )
}
