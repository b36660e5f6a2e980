package obfuscated

/**
 * Marker-annotated class with no members.
 */
@ClassMarker
class SimCardStub
