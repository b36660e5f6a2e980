/*
 * Reads AppDimens.colors.baseColor once at construction and keeps it in color.
 */
package obfuscated

@DataClassAnnotation
class ThemeColors4 {
    val color: Long

    init {
        color = AppDimens.colors.baseColor
    }
}
