/*
 * Stores a new ColorValueBox holding each received color's packed value into the option's
 * colorState.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class GradientColorUpdater(private val gradientColorState: FeatureOption) : Lambda<Unit>(1), (ColorValueBox) -> Unit {
    override fun invoke(value: ColorValueBox) {
        gradientColorState.colorState.value = ColorValueBox(value.packedValue)
    }
}
