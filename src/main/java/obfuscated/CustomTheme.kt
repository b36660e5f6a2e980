/*
 * Holds fixed style tokens: a full corner shape, three color roles and a border width of 1.0.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
object CustomTheme {
    val cornerShape: CornerShape = CornerShape.CornerFull
    val onSurfaceRole: ColorRole = ColorRole.OnSurface
    val primaryRole: ColorRole = ColorRole.Primary
    val outlineRole: ColorRole = ColorRole.Outline
    val borderWidth: Float = 1.0f
}
