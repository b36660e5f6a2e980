/*
 * No-argument function that runs the captured close callback and then always returns true.
 */
package obfuscated

internal class CloseCallbackResult(
    internal val onClose: () -> UnitResult
) : LambdaBase<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean {
        onClose.invoke()
        return true
    }
}
