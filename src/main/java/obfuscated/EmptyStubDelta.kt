package obfuscated

/**
 * Has no members, so two instances are never equal.
 */
@GeneratedMarker
class EmptyStubDelta
