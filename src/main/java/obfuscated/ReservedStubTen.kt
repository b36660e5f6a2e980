/*
 * Declares an empty class that carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class ReservedStubTen
