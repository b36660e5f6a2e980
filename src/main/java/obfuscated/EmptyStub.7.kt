package obfuscated

/**
 * Marker class with no members.
 */
@WR7
class EmptyStub
