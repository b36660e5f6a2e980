/*
 * Copies the palette's pureWhite and teal values into minValue and maxValue at construction.
 */
package obfuscated

@DataClassAnnotation
class TimeRange2 {
    val minValue: Long
    val maxValue: Long

    init {
        val minResId = (AppDimens.palette).pureWhite
        minValue = minResId

        val maxResId = (AppDimens.palette).teal
        maxValue = maxResId;
    }
}
