/*
 * Declares an empty marked class with no members at all.
 */
package obfuscated

@ClassMarker
class EmptyHolderThree7 {
}
