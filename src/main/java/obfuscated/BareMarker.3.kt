package obfuscated

/**
 * Empty class carrying only the marker annotation.
 */
@GeneratedMarker
class BareMarker
