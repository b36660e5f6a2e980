package obfuscated

/**
 * Empty class; it holds no state and only the marker annotation.
 */
@GeneratedMarker
class MarkerEleven
