package obfuscated

/**
 * Declares no members; the class carries only its TypeMarker annotation.
 */
@TypeMarker
class StubEmber
