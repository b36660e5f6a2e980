package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 * Has no members or behaviour; only the marker annotation is present.
 */
@GeneratedMarker
class MarkerA4
