/*
 * Adds a layout direction to Density; isMirrored is false unless overridden.
 */
package obfuscated

public interface MirroredLayout : Density {
    public val layoutDirection: LayoutDirection
    public val isMirrored: Boolean get() = false
}
