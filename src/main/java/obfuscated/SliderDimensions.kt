/*
 * Copies the thumb width and height from AppDimens.slider once, at construction.
 */
package obfuscated

@DataClassAnnotation
class SliderDimensions {
    val thumbWidth: Float

    val thumbHeight: Float

    init {
        val dimensions = AppDimens.slider
        thumbWidth = dimensions.thumbWidth

        thumbHeight = dimensions.thumbHeight
    }
}
