package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 * Empty class carrying only the marker annotation, with no members.
 * Empty class with no members, state or behavior of its own.
 */
@GeneratedMarker
class Marker94
