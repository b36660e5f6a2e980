/*
 * Declares an empty class with no members; only GeneratedMarker is applied.
 */
package obfuscated

@GeneratedMarker
class ComponentRemover
