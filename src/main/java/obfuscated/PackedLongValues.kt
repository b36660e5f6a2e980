/*
 * Reads AppDimens.getColors() once at construction and copies its green, light blue and white Long
 * values into three fields.
 */
package obfuscated

@DataClassAnnotation
class PackedLongValues {
    val primaryValue: Long
    val secondaryValue: Long
    val tertiaryValue: Long

    init {
        val colors = AppDimens.getColors()
        primaryValue = colors.getGreen()
        secondaryValue = colors.getLightBlue()
        tertiaryValue = colors.getWhite()
    }
}
