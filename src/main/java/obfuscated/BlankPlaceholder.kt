/*
 * Declares an empty class whose only content is its GeneratedMarker annotation.
 */
package obfuscated

@obfuscated.GeneratedMarker
class BlankPlaceholder
