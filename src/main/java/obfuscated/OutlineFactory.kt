/*
 * Builds a ShapeOutline from a Long size value, layout direction and screen density.
 */
package obfuscated

interface OutlineFactory {
    fun create(size: Long, direction: LayoutDirectionHint, density: ScreenDensity): ShapeOutline
}
