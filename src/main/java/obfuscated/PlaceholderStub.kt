package obfuscated

/**
 * Empty marker class.
 * Empty class carrying ClassMarker; it has no state or behaviour.
 * Empty marker class with no members or state.
 */
@Suppress("unused")
@ClassMarker
@GeneratedMarker
class PlaceholderStub
