package obfuscated

/**
 * Carries no state; only the marker annotation applies to it.
 */
@CommonMarker
class EmptyStub
