/*
 * Declares an empty class carrying ClassMarker, with no members or state.
 */
package obfuscated

@ClassMarker
class UnusedBrook
