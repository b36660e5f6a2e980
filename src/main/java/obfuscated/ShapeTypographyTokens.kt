/*
 * Holds two fixed keys: the CornerLarge shape and the LabelLarge label style.
 */
package obfuscated

@TypeMarker
@SecondaryMarker
object ShapeTypographyTokens {

    @JvmField
    val shape: ShapeKey = ShapeKey.CornerLarge

    @JvmField
    val labelStyle: EY8Key = EY8Key.LabelLarge
}
