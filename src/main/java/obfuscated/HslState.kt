package obfuscated

/**
 * An immutable object that represents a color in the HSL color model.
 *
 * @property hue hue value of the color
 * @property saturation saturation value of the color
 * @property lightness lightness value of the color
 * @property alpha alpha value of the color
 */
@AnnotationC
public class HslState(
    @JvmField val hue: Float,
    @JvmField val saturation: Float,
    @JvmField val lightness: Float,
    @JvmField val alpha: Float,
) : ColorModel {

    /**
     * hashCode is not overridden, so the printed hash is identity-based and differs between
     * instances with equal components.
     */
    override fun toString(): String =
        "ColorHSL(hash: ${hashCode()}, hue: $hue, saturation: $saturation, lightness: $lightness, alpha: $alpha)"

    /**
     * TRANSPARENT is a single shared instance with every component, alpha included, set to zero.
     */
    public companion object {
        /**
         * HslState instance with all components zero.
         */
        @JvmField
        public val TRANSPARENT: HslState = HslState(0f, 0f, 0f, 0f)
    }
}
