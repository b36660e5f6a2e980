package obfuscated

/**
 * Empty marker class with no members, state or behavior of its own.
 */
@GeneratedMarker
class PlaceholderT7
