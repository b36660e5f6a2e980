/*
 * Static style tokens for a button: color roles, a shape built from a 3.0 corner size, a 48.0
 * container size and a title text role.
 */
package obfuscated

@TypeMarker
@MemberMarker
object ButtonStyleTokens {
    @JvmField
    public val PrimaryColorRole = ColorRole.Primary
    @JvmField
    public val ShapeSize: Float = 3.0f
    /**
     * Built from ShapeSize during object initialization, so ShapeSize must stay declared above
     * this field.
     */
    @JvmField
    public val ContainerShape: CornerShape = CornerShapes.create(ShapeSize)
    @JvmField
    public val SurfaceColorRole = ColorRole.Surface
    @JvmField
    public val ContainerSize: Float = 48.0f
    @JvmField
    public val MatchingColorRole = PrimaryColorRole
    @JvmField
    public val TextRole = TypographyRole.TitleSmall
}
