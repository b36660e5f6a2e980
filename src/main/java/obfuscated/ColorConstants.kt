/*
 * Defines one shared top-level color value used as the default scrim.
 */
package obfuscated

val DefaultScrimColor = HslColor(0.1f, 0.1f, 0f, 1f)
