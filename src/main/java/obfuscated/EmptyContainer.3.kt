package obfuscated

/**
 * Holds no data; only the type itself is used.
 */
@GeneratedMarker
class EmptyContainer
