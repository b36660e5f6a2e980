package obfuscated

/**
 * Declares no members; the class carries only its marker annotations.
 * Marker type with no members; it carries only its marker annotations.
 */
@TypeMarker
@ClassMarker
class StubEmber
