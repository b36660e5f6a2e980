/*
 * Declares an empty, memberless class carrying only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class PlaceholderMarker46
