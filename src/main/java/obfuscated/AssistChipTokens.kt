/*
 * Holds fixed design values for an assist chip: sizes, shape, colors, opacities, elevations and
 * label style. Many entries are defined by pointing at an earlier entry rather than repeating a
 * value. For example, disabledIconColor follows disabledLabelColor, then disabledOutlineColor,
 * then disabledContainerColor, then disabledColor, ending at OnSurface. Because of this chaining,
 * changing one base entry also changes every entry that aliases it.
 */
package obfuscated

@SystemGenerated
@StableApiMarker
object AssistChipTokens {
    val height: Float = 32.0f
    val shape: CornerShape = CornerShape.CornerSmall
    val disabledColor: ColorRole = ColorRole.OnSurface
    val disabledOpacity: Float = 0.38f
    val raisedElevation: Float = Dimens.extraLarge
    val containerColor: ColorRole = ColorRole.SurfaceContainerLow
    val elevation: Float = Dimens.small
    val disabledContainerColor: ColorRole = disabledColor
    val disabledElevation: Float = Dimens.none
    val disabledContainerOpacity: Float = 0.12f
    val focusElevation: Float = elevation
    val hoverElevation: Float = Dimens.medium
    val pressedElevation: Float = focusElevation
    val flatElevation: Float = disabledElevation
    val disabledOutlineColor: ColorRole = disabledContainerColor
    val disabledOutlineOpacity: Float = 0.12f
    val outlineColor: ColorRole = ColorRole.Outline
    val outlineWidth: Float = 1.0f
    val disabledLabelColor: ColorRole = disabledOutlineColor
    val labelTextStyle: TypographyToken = TypographyToken.LabelLarge
    val disabledIconColor: ColorRole = disabledLabelColor
    val disabledIconOpacity: Float = 0.38f
    val iconColor: ColorRole = ColorRole.Primary
}
