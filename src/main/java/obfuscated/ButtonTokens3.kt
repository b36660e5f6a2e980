/*
 * Holds fixed color roles, opacities, sizes and shapes for a button style as object-level
 * constants. Several entries are set by reading an earlier entry, so each chain leads back to one
 * base role. Object properties initialize from top to bottom, so any such reference must point to
 * an entry declared above it; a later entry would not be set yet.
 */
package obfuscated

@Marker
@UiMarker
public object ButtonTokens {

    @JvmField
    val containerColor: ColorRole = ColorRole.Surface

    @JvmField
    val containerOpacity: Float = 1.0f


    @JvmField
    val disabledLabelColor: ColorRole = ColorRole.OnSurface

    @JvmField
    val disabledLabelOpacity: Float = 0.38f


    /**
     * Resolves to OnSurface by way of disabledLabelColor.
     */
    @JvmField
    val disabledContainerColor: ColorRole = disabledLabelColor

    @JvmField
    val disabledContainerOpacity: Float = 0.12f


    /**
     * Also OnSurface, reached through disabledContainerColor and then disabledLabelColor.
     */
    @JvmField
    val disabledIconColor: ColorRole = disabledContainerColor

    @JvmField
    val disabledIconOpacity: Float = 0.38f


    @JvmField
    val disabledElevatedColor: ColorRole = ColorRole.SurfaceContainerHighest

    @JvmField
    val disabledContainerAlpha: Float = 0.38f


    /**
     * Copies SurfaceContainerHighest from disabledElevatedColor.
     */
    @JvmField
    val disabledColor: ColorRole = disabledElevatedColor

    /**
     * OnSurface, reached through three earlier aliases.
     */
    @JvmField
    val iconColor: ColorRole = disabledIconColor

    @JvmField
    val shape: CornerSize = CornerSize.CornerFull

    @JvmField
    val iconSizeLarge: Float = 28.0f

    @JvmField
    val primaryContentColor: ColorRole = ColorRole.OnPrimary

    @JvmField
    val smallIconSize: Float = 24.0f

    @JvmField
    val contentColor: ColorRole = ColorRole.OnPrimaryContainer

    @JvmField
    val primaryColor: ColorRole = ColorRole.Primary

    @JvmField
    val buttonHeight: Float = 40.0f

    @JvmField
    val iconSizeMedium: Float = 32.0f

    @JvmField
    val borderWidth: Float = 2.0f

    /**
     * Uses the same CornerFull value as shape.
     */
    @JvmField
    val buttonShape: CornerSize = shape

    @JvmField
    val fabSize: Float = 52.0f

    @JvmField
    val outlineColor: ColorRole = ColorRole.Outline

    /**
     * Outline, copied from outlineColor.
     */
    @JvmField
    val borderColor: ColorRole = outlineColor

    @JvmField
    val horizontalPadding: Float = 16.0f

    /**
     * Leads to SurfaceContainerHighest through disabledColor, not to OnSurface as most other
     * disabled entries do.
     */
    @JvmField
    val disabledContentColor: ColorRole = disabledColor

    /**
     * SurfaceContainerHighest, by the same chain as disabledContentColor.
     */
    @JvmField
    val iconTint: ColorRole = disabledContentColor
}
