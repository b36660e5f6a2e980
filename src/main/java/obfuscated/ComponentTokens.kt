/*
 * Design tokens for a component container: colors, shape, disabled opacity and an elevation for
 * each state.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
internal object ComponentTokens {
    val containerColor = ColorRole.SurfaceContainerHighest

    val containerElevation = Dimens.baseElevation

    val containerShape = ShapeRole.CornerMedium

    val variantColor = ColorRole.SurfaceVariant

    /**
     * The variant, focus and pressed elevations all chain back to the base elevation.
     */
    val variantElevation = containerElevation
    val disabledAlpha = 0.38f
    val raisedElevation = Dimens.raisedElevation
    val focusElevation = variantElevation
    val liftedElevation = Dimens.liftedElevation
    val pressedElevation = focusElevation
}
