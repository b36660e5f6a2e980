package obfuscated

/**
 * Empty class with no members; its annotation is its only content.
 * Marker class with no members.
 * Marker class with no members or behaviour.
 */
@GeneratedMarker
class PlaceholderKilo
