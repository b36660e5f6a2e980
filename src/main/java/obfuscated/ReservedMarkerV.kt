/*
 * Declares ReservedMarkerV, an internal class with no members or behavior.
 */
package obfuscated

internal class ReservedMarkerV {
}
