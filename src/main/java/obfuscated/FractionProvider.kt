/*
 * Declares a fraction value and an applyTo operation on a RenderTarget.
 */
package obfuscated

interface FractionProvider {
    val fraction: Float
    fun applyTo(target: RenderTarget)
}
