/*
 * Declares an empty class, marked with SourceMarker, with no members or state.
 */
package obfuscated

@SourceMarker
class PlaceholderThree8
