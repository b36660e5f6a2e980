/*
 * Supplies fixed layout values: the default packed size, left-to-right direction and a Density
 * built from 1.0 and 1.0.
 */
package obfuscated

internal object DefaultLayoutScope : LayoutScopeProvider {
    override val packedSize: Long = PackedSize.Default

    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr

    override val density: Density = Density(1.0f, 1.0f)
}
