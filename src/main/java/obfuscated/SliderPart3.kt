package obfuscated

/**
 * Parts of a slider.
 */
internal enum class SliderPart3 { THUMB, TRACK }
