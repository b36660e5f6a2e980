/*
 * Captures a toggle's checked flag, shape, click handler, colors, content and changed mask. invoke
 * forwards them to ToggleComposables.toggle with the given composer and the changed mask, with bit
 * 0 set, passed through updateChangedFlags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ToggleContentLambda(
    private val checked: Boolean,
    private val shape: Shape,
    private val onClick: () -> Unit,
    private val colors: ToggleColors,
    private val content: Function3<CircleMaterializer, Composer, Int, Unit>,
    private val changed: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        ToggleComposables.toggle(
            checked,
            shape,
            onClick,
            colors,
            content,
            composer,
            ComposeBits.updateChangedFlags(changed or 0x1),
        )
    }
}
