package obfuscated

/**
 * Empty marker class.
 * Empty class carrying ClassMarker; it has no state or behaviour.
 */
@Suppress("unused")
@ClassMarker
@GeneratedMarker
class ReservedStub
