/*
 * Returns 125 converted to pixels with the held density.
 */
package obfuscated

@DataClassAnnotation
internal class ToPxProvider(private val density: Density) : Function0<Float> {
    override fun invoke(): Float {
        return density.toPx(125)
    }
}
