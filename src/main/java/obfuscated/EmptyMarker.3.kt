package obfuscated

/**
 * Holds no state or behaviour; only its type is used.
 */
@GeneratedMarker
class EmptyMarker
