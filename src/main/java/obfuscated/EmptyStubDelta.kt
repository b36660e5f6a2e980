package obfuscated

/**
 * Has no members, so two instances are never equal.
 * Has no members, so it carries only marker annotations.
 */
@GeneratedMarker
@TypeMarker
class EmptyStubDelta
