package obfuscated

/**
 * Empty class with no members; its annotation is its only content.
 */
@GeneratedMarker
class PlaceholderDelta
