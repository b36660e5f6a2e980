package obfuscated

/**
 * Empty marker class with no members or state.
 */
@GeneratedMarker
class PlaceholderStub
