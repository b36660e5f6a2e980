package obfuscated

/**
 * Empty marker class.
 * Empty class carrying ClassMarker; it has no state or behaviour.
 * Has no members.
 */
@Suppress("unused")
@ClassMarker
class UnusedStub
