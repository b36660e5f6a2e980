package obfuscated

/**
 * Color model with hue, saturation, lightness and alpha.
 * 
 * @property hue hue value of the color
 * @property saturation saturation value of the color
 * @property lightness lightness value of the color
 * @property alpha alpha (opacity) value of the color
 */
@DataClassAnnotation
class ColorRGB(
    val hue: Float,
    val saturation: Float,
    val lightness: Float,
    val alpha: Float
) : ColorModel {
    companion object {
        /**
         * JvmField exposes this shared all-zero instance as a plain static field on ColorRGB for
         * Java callers.
         */
        @JvmField
        val ZERO: ColorRGB = ColorRGB(0f, 0f, 0f, 0f)
    }

    /**
     * Returns a string representation with the hash code and all components.
     * 
     */
    override fun toString(): String {
        // For ZERO the result reads "ColorRGB(hash: <hashCode>, hue: 0.0, saturation: 0.0,
        // lightness: 0.0, alpha: 0.0)", with floats in Float.toString form.
        val stringBuilder = StringBuilder()
            .append("ColorRGB(hash: ")
            .append(hashCode())
            .append(", hue: ")
            .append(hue)
            .append(", saturation: ")
            .append(saturation)
            .append(", lightness: ")
            .append(lightness)
            .append(", alpha: ")
        stringBuilder.append(alpha)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
