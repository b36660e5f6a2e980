/*
 * Extension returning ColorNameParser.parseColorName's result for the color's raw value.
 */
package obfuscated

internal fun ColorNameParser.colorNameOf(color: Color): String {
    return parseColorName(color.value)
}
