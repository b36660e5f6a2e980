/*
 * Wraps a call to GradientColorPicker as a (Composer, Int) function. The changed argument it
 * receives is ignored; changedFlags or 1 is passed instead, so 0 becomes 1 and 6 becomes 7.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Runs the gradient colour picker again with the captured arguments.
 */
internal class GradientColorPickerContent4(
	internal val gradientColorState: ComposeColor,
	internal val onGradientOffsetChange: Function1<GradientOffset, Unit>,
	internal val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		GradientColorPickers.GradientColorPicker(gradientColorState, onGradientOffsetChange, composer, changedFlags or 1)
	}
}
