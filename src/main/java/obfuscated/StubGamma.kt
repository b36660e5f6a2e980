package obfuscated

/**
 * Marker class with no members.
 * Empty class with no members or constructor parameters.
 */
@Retained
class StubGamma
