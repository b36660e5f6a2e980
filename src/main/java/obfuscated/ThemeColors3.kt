/*
 * Singleton that holds theme color roles and a default size of 40; its content color is the same
 * role as onSurfaceColor.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
public object ThemeColors3 {
    init {
        // Result is not kept
        DimensionSpec.of(2.0f)
    }

    public val primaryColor: ColorRole = ColorRole.Primary

    public val onSurfaceColor: ColorRole = ColorRole.OnSurface

    /**
     * This must stay below onSurfaceColor, because object properties initialize top to bottom and
     * an earlier position would read it uninitialized.
     */
    public val contentColor: ColorRole = onSurfaceColor

    public val onPrimaryColor: ColorRole = ColorRole.OnPrimary

    public val onSurfaceVariantColor: ColorRole = ColorRole.OnSurfaceVariant

    public val defaultSize: Float = 40.0f
}
