package obfuscated

/**
 * Holds no state or behaviour; only its marker annotations are attached.
 * Marker type with no members; it carries only its marker annotations.
 */
@TypeMarker
@ClassMarker
class StubMeadow
