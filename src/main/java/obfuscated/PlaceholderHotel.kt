package obfuscated

/**
 * Empty class with no members; its annotation is its only content.
 * No members; nothing depends on its contents.
 * Marker class with no members or behaviour.
 */
@GeneratedMarker
class PlaceholderHotel
