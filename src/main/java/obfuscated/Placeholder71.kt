/*
 * Declares no members; only the GeneratedMarker annotation is attached to it.
 */
package obfuscated

@GeneratedMarker
class Placeholder71
