package obfuscated

/**
 * Marker class with no members.
 * Empty class with no members or constructor parameters.
 * Kept by the Retained annotation; the class declares no members or state.
 */
@Retained
class StubAlpha
