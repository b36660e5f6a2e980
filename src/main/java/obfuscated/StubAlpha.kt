package obfuscated

/**
 * Marker class with no members.
 */
@Retained
class StubAlpha
