/*
 * Writes each gradient offset it receives into the color state's gradientOffset value.
 */
package obfuscated

private class GradientOffsetListener(private val gradientColorState: ComposeColor) :
    (GradientOffset) -> Unit {
    override fun invoke(offset: GradientOffset) {
        gradientColorState.gradientOffset.value = offset
    }
}
