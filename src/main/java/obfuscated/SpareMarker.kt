package obfuscated

/**
 * Empty class carrying only the marker annotation.
 * Has no members, so it holds no state and defines no behaviour.
 * Empty class that only carries the GeneratedMarker annotation and declares no members.
 */
@GeneratedMarker
class SpareMarker
