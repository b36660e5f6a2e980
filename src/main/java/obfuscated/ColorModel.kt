/*
 * Lists the three color models RGB, HSV and HSL as enum constants.
 */
package obfuscated

enum class ColorModel {
    RGB,
    HSV,
    HSL
}
