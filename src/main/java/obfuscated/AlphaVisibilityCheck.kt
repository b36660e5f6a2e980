/*
 * Returns true only while the held alpha state value is above zero.
 */
package obfuscated

private class AlphaVisibilityCheck(private val prefixSuffixAlpha: ComposeState<Float>) : LambdaBase<Boolean>(0),
    () -> Boolean {
    override fun invoke(): Boolean {
        return prefixSuffixAlpha.value > 0f
    }
}
