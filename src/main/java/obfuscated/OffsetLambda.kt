/*
 * On each invoke, passes the box's packedValue and the held delegate to HashUtil.update.
 */
package obfuscated

internal class OffsetLambda(
    private val offsetDelegate: MutableValueHolder<ColorValueBox>,
) : LambdaBase<Unit>(1),
    Function1<ColorValueBox, Unit> {
    override fun invoke(value: ColorValueBox) {
        HashUtil.update(value.packedValue, offsetDelegate)
    }
}
