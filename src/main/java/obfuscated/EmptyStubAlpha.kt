package obfuscated

/**
 * Has no members, so instances carry no state and compare by identity.
 */
@GeneratedMarker
class EmptyStubAlpha
