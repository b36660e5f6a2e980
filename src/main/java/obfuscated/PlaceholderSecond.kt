/*
 * Declares an empty class whose only content is the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class PlaceholderSecond
