package obfuscated

/**
 * Empty class carrying only the generated marker annotation.
 */
@GeneratedMarker
class Marker9
