/*
 * Holds switch thumb constants: a diameter of 40, the medium corner shape, and a width equal to
 * that diameter.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
public object SwitchDefaults3 {
    @JvmField
    public val ThumbDiameter: Float
    @JvmField
    public val ThumbShape: ShapeKeys
    @JvmField
    public val ThumbWidth: Float

    init {
        ThumbDiameter = 40.0F;
        ThumbShape = ShapeKeys.CornerMedium;
        ThumbWidth = ThumbDiameter;
    }
}
