/*
 * Stores every argument of a Button call so that Button can be called again with the same values.
 * invoke replays them along with the stored default flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ButtonLambda(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val colors: ButtonColors,
    val elevation: ButtonElevation?,
    val border: BorderStroke?,
    val contentPadding: PaddingValues,
    val interactionSource: MutableInteractionSource?,
    val content: Function3<RowScope, Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // The incoming changed value is ignored. The stored changedFlags, with its lowest bit
        // forced on, goes through updateChangedFlags instead.
        Button(
            onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
            content, composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )
        return Unit
    }
}
