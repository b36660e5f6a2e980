/*
 * Declares a one-method contract that turns a density, a span and a gap into a float.
 */
package obfuscated

@ContractMarker
interface Interpolator2 {
    fun interpolate(density: Density, span: Float, gap: Float): Float
}
