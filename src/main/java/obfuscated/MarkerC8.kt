package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 * Empty marker type with no members.
 */
@GeneratedMarker
class MarkerC8
