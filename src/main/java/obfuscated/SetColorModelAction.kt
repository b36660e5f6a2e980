/*
 * One-argument callback that stores the chosen color model in the delegate, replacing its previous
 * value.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class SetColorModelAction(
    private val colorModelDelegate: MutableValueState<ColorModel>
) : LambdaBase<Unit>(1), Function1<ColorModel, Unit> {
    operator override fun invoke(colorModel: ColorModel) {
        val newState = colorModel
        colorModelDelegate.setValue(newState)
    }
}
