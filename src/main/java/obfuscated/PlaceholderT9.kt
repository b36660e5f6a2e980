package obfuscated

/**
 * Internal type placeholder.
 * Empty marker class with no members, state or behavior of its own.
 */
@GeneratedMarker
class PlaceholderT9
