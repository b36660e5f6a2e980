package obfuscated

/**
 * Holds no state or behaviour; only the TypeMarker annotation is attached.
 */
@TypeMarker
class StubMeadow
