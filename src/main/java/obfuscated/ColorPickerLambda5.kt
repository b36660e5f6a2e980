/*
 * Captures every argument of a HueSaturationPicker call and replays them whenever it is invoked
 * with a Composer. It ORs 1 into the captured changed flags. The changed value passed to invoke
 * itself is not used.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorPickerLambda5(private val modifier: Modifier, private val hue: Float, private val saturation: Float, private val lightness: Float, private val selectionRadius: Float, private val onChange: Function2<Float, Float, Unit>, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ColorPicker.HueSaturationPicker(modifier, hue, saturation, lightness, selectionRadius, onChange, composer, changedFlags or 1, defaultFlags)
    }
}
