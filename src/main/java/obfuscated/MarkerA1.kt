package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 * Empty class carrying only the marker annotation, with no members.
 */
@GeneratedMarker
class MarkerA1
