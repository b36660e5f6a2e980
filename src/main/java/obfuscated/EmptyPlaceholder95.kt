package obfuscated

/**
 * Has no members; only the marker annotation is attached.
 */
@GeneratedMarker
class EmptyPlaceholder95
