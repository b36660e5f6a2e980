/*
 * Fixed style defaults held in one object: color roles, typography keys, a medium elevation and a
 * medium corner shape.
 */
package obfuscated

@AnnotationC
public object DefaultStyleTokens {
    val defaultColorRole = ColorRole.Primary

    val defaultTypography = TypographyKey.LabelLarge

    val containerColorRole = ColorRole.SurfaceContainer

    val disabledIconColorRole = ColorRole.OnSurfaceVariant

    val bodyTypography= TypographyKey.BodyMedium

    val containerElevation = Dimens.medium

    val shape = ShapeKey.CornerMedium

    /**
     * This is the same role as disabledIconColorRole, so icons keep one color when disabled.
     */
    val iconColorRole = ColorRole.OnSurfaceVariant

    val labelTypography = TypographyKey.TitleSmall
}
