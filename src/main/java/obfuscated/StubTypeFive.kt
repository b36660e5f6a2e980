/*
 * Declares StubTypeFive as an empty class with no members or behavior.
 */
package obfuscated

@GeneratedMarker
class StubTypeFive
