/*
 * Holds sheet defaults: the surface-container color role, a width of 80 and no corner rounding.
 */
package obfuscated

@DataClassAnnotation
@HugeClass
object SheetDefaults {
    val surfaceContainerColor = ColorRole.SurfaceContainer
    init {
        Dimens7.instance.javaClass
        Dimens4.Companion
    }
    val defaultWidth: Float = 80.0f
    val cornerShape = CornerShape.CornerNone
}
