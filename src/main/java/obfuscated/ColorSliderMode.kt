/*
 * Enumerates four color slider modes; each name pairs two letters with HSL or HSV.
 */
package obfuscated

enum class ColorSliderMode {
    HLWithHSL,
    HSWithHSL,
    HSWithHSV,
    HVWithHSV,
}
