package obfuscated

/**
 * Has no members, so instances carry no state and compare by identity.
 * Has no members, so it carries only marker annotations.
 */
@GeneratedMarker
@TypeMarker
class EmptyStubAlpha
