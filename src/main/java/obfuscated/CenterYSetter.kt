/*
 * Writes each float it is given into the shared centerY value.
 */
package obfuscated

internal class CenterYSetter(val centerYDelegate: MutableValue<Float>) : LambdaBase<Unit>(1), (Float) -> Unit {
    override fun invoke(f: Float) {
        centerYDelegate.value = f
    }
}
