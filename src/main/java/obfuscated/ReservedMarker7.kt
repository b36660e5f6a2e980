/*
 * Declares ReservedMarker7, an internal class with no members or behavior.
 */
package obfuscated

internal class ReservedMarker7 {
}
