/*
 * Declares an empty marked class; it has no members or state.
 */
package obfuscated

@ClassMarker
class EmptyHolderTwo8 {
}
