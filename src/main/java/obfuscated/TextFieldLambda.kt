/*
 * Stores every argument of a holder.Container call and repeats that call, with the same arguments,
 * each time it is invoked with a composer. The incoming int is ignored; the stored changed flags
 * are used instead, with their lowest bit set and then passed through updateChangedFlags, while
 * default is passed exactly as stored.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TextFieldLambda(
    private val holder: EmptyHolderS,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val modifier: Modifier,
    private val colors: TextFieldColors,
    private val shape: AnimationFactory,
    private val focusedIndicatorLineThickness: Float,
    private val unfocusedIndicatorLineThickness: Float,
    private val changed: Int,
    private val default: Int
) : LambdaBase<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // The argument order must match Container's parameter list, since every parameter is
        // passed positionally.
        holder.Container(
            enabled,
            isError,
            interactionSource,
            modifier,
            colors,
            shape,
            focusedIndicatorLineThickness,
            unfocusedIndicatorLineThickness,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }

}
