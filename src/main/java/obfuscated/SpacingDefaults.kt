/*
 * Holds one shared default Spacing, built from the value 25.
 */
package obfuscated

// Objects

object SpacingDefaults {
    val DEFAULT_SPACING = Spacing(25)
}
