package obfuscated

/**
 * Empty class; it declares no fields or methods at all.
 * Has no members; only the GeneratedMarker annotation is attached.
 */
@GeneratedMarker
class ReservedHolderZero
