/*
 * Two-argument callback that puts pair.copy(), not the passed object, into
 * gradientColorState.colorStops at the given index.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class GradientColorSetter(private val gradientColorState: ComposeColor) :
    Lambda<Unit>(2), (Int, GradientStop<Float, ColorValue>) -> Unit {
    override fun invoke(index: Int, pair: GradientStop<Float, ColorValue>) {
        gradientColorState.colorStops[index] = pair.copy()
    }
}
