package obfuscated

/**
 * Empty class; only the marker annotation is applied to it.
 */
@GeneratedMarker
class MarkerSeven
