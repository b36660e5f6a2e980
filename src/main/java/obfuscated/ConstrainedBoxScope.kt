/*
 * Scope that exposes packed bounds as one Long and a scale factor.
 */
package obfuscated

@ScopeMarker
interface ConstrainedBoxScope : ModifierProvider {
    fun getPackedBounds(): Long

    fun getScale(): Float
}
