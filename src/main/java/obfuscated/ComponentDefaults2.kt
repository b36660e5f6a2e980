/*
 * Holds fixed component defaults: icon size 24, minimum height 40, primary color role, full-corner
 * shape.
 */
package obfuscated

object ComponentDefaults2 {
    @JvmField
    val IconSize: Float = 24.0f

    @JvmField
    val DefaultVariant: ColorRole = ColorRole.Primary

    @JvmField
    val DefaultShape: ShapeKey = ShapeKey.CornerFull

    @JvmField
    val MinHeight: Float = 40.0f
}
