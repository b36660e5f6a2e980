/*
 * Empty class with no members; it carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class MarkedEmptyKilo
