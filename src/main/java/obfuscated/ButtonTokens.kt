/*
 * Fixed design values for a button: size, shape, colour roles, opacities, spacing and label style,
 * each returned by a getter with no stored state. Several tokens are defined as other tokens, so
 * changing one also changes the tokens that follow it. iconPadding and then iconGap follow
 * smallPadding, noneGap follows noneSpace, and disabledContentColor and then textColor follow
 * disabledIconColor.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
object ButtonTokens {

    val containerHeight: Float
        get() = 32f

    val containerShape: CornerShape
        get() = CornerShape.CornerSmall

    val containerColor: ColorRole
        get() = ColorRole.OnSurface

    val disabledContainerOpacity: Float
        get() = 0.38f

    val iconSize: Float
        get() = Dimens7.extraLarge

    val surfaceContainerLowColor: ColorRole
        get() = ColorRole.SurfaceContainerLow

    val smallPadding: Float
        get() = Dimens7.small

    val disabledIconColor: ColorRole
        get() = ColorRole.OnSurface

    val noneSpace: Float
        get() = Dimens7.none

    val iconPadding: Float
        get() = smallPadding

    val mediumPadding: Float
        get() = Dimens7.medium

    val iconGap: Float
        get() = iconPadding

    val noneGap: Float
        get() = noneSpace

    val disabledContentColor: ColorRole
        get() = disabledIconColor

    /**
     * Opacity fraction between 0 and 1, like the two 0.38 disabled values.
     */
    val pressedOpacity: Float
        get() = 0.12f

    val outlineColor: ColorRole
        get() = ColorRole.Outline

    val outlineWidth: Float
        get() = 1f

    val onSurfaceVariantColor: ColorRole
        get() = ColorRole.OnSurfaceVariant

    val labelTextStyle: TextStyleToken
        get() = TextStyleToken.LabelLarge

    val textColor: ColorRole
        get() = disabledContentColor

    val disabledLabelOpacity: Float
        get() = 0.38f

    val primaryColor: ColorRole
        get() = ColorRole.Primary
}
