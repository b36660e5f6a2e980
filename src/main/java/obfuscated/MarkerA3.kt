package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 * Empty class carrying only the marker annotation, with no members.
 * Has no members or behaviour; only the marker annotation is present.
 */
@GeneratedMarker
class MarkerA3
