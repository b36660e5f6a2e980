/*
 * On each call, returns ProgressDimensions.baseValue passed through the owner's converter.
 */
package obfuscated

class ProgressFractionLambda(
    private val owner: ProgressHolder,
) : () -> Float {
    override fun invoke(): Float {
        return owner.converter.convert(ProgressDimensions.baseValue)
    }
}
