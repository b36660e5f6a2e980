/*
 * Default styling for a themed container: colors, full corner rounding, and border width and
 * elevations from shared dimens. Pressed and hovered elevations equal the default elevation, and
 * disabled content keeps the normal content color.
 */
package obfuscated

@Extent
@DataClassAnnotation
public object Defaults2 {

  public val containerColor: ColorRole = ColorRole.SurfaceContainerLow

  public val contentColor: ColorRole = ColorRole.OnSurface

  public val accentColor: ColorRole = ColorRole.Primary

  public val shape: CornerSize = CornerSize.CornerFull

  public val borderWidth: Float = Dimens.borderWidth

  public val defaultElevation: Float = Dimens.elevation

  public val pressedElevation: Float = defaultElevation

  public val hoveredElevation: Float = defaultElevation

  public val disabledElevation: Float = Dimens.disabledElevation

  public val disabledContentColor: ColorRole = contentColor

  public val disabledContainerAlpha: Float = 0.12f

  public val disabledAlpha: Float = 0.38f
}
