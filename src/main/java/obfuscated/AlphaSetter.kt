/*
 * Function object that writes each alpha it receives into the mutable alpha state.
 */
package obfuscated

private class AlphaSetter(
    private val alpha: MutableValueState<Float>
) : (Float) -> Unit {
    override fun invoke(newAlpha: Float) {
        alpha.value = newAlpha
    }
}
