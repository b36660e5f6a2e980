/*
 * Holds constant button tokens: elevations taken from Dimens, colors from ColorRole, and the
 * CornerFull shape.
 */
package obfuscated

@ClassMarker
@ObjectMarker
object ButtonTokenValues {
    val containerElevation = Dimens.baseElevation
    val contentColor = ColorRole.OnSurface
    val disabledElevation = Dimens.baseElevation
    /**
     * Disabled content reuses the normal content color.
     */
    val disabledContentColor = contentColor
    val focusedElevation = Dimens.focusElevation
    val hoveredElevation = Dimens.baseElevation
    val onPrimaryContentColor = ColorRole.OnPrimary
    val pressedElevation = Dimens.baseElevation
    val shape = CornerShape.CornerFull

    val containerColor = ColorRole.Primary
}
