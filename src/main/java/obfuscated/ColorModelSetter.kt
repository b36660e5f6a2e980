/*
 * Callback that writes each color model it receives into the held state holder, then returns unit.
 */
package obfuscated

internal class ColorModelSetter(internal val colorModelDelegate: StateHolder<ColorModel>) :
    LambdaBase<UnitResult>(1), Function1<ColorModel, UnitResult> {

    override fun invoke(colorModel: ColorModel): UnitResult {
        this.colorModelDelegate.setValue(colorModel)
        return UnitResult.INSTANCE
    }
}
