/*
 * Groups fixed style tokens for a button, and iconSize reuses cornerSize, so both resolve to
 * Dimens.none.
 */
package obfuscated

@AnnotationD
@AnnotationC
object ButtonTokens5 {

    val surfaceRole = ColorRole.Surface
    val cornerSize = Dimens.none
    val cornerShape = CornerShape.CornerMedium
    val iconSize = cornerSize
    val outlineRole = ColorRole.Outline
    val borderWidth = Dimens.large
    val outlineVariantRole = ColorRole.OutlineVariant
    val strokeWidth = 1.0f
}
