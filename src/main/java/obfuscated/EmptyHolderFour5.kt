/*
 * Declares an empty marked class with no fields, methods or state.
 */
package obfuscated

@ClassMarker
class EmptyHolderFour5 {
}
