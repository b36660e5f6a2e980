/*
 * Declares an empty class with no members, carrying only two annotations.
 */
package obfuscated

@Retained
@GeneratedMarker
class EmptyMarkerAlpha
