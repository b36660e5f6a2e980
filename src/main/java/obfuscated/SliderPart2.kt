/*
 * Enum naming two slider parts: the whole Slider and its Thumb.
 */
package obfuscated

public enum class SliderPart2 {
    Slider,
    Thumb
}
