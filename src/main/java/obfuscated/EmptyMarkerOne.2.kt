package obfuscated

/**
 * No members or behavior; only the GeneratedMarker annotation is attached.
 */
@GeneratedMarker
class EmptyMarkerOne
