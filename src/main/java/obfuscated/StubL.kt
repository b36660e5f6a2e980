/*
 * Empty class with no members; carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class StubL
