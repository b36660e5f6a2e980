/*
 * Groups two nested objects that have no members of their own.
 */
package obfuscated

object Defaults6 {
    object DefaultsA

    object DefaultsB
}
