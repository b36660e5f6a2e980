/*
 * Pairs a color with a display name; as a data class it compares and hashes by both fields.
 */
package obfuscated

@ObfDont
data class ColorName(val color: ComposeColor, val name: String)
