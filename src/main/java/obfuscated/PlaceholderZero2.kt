/*
 * Declares an empty class with no members, marked only by StubMarker.
 */
package obfuscated

@StubMarker
class PlaceholderZero2
