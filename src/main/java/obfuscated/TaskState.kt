/*
 * Object grouping background, shape, title font and title color tokens.
 */
package obfuscated

@SourceTag
object TaskState {

    val bg = ColorRole.InverseSurface
    val shape = CornerShape.CornerExtraSmall

    val titleFont = TypographyToken.BodySmall
    val titleColor = ColorRole.InverseOnSurface
}
