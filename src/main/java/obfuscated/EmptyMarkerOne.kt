package obfuscated

/**
 * This is an empty marker class with no members or behaviour.
 * No members or behavior; only the GeneratedMarker annotation is attached.
 */
@GeneratedMarker
internal class EmptyMarkerOne
