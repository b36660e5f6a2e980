package obfuscated

/**
 * Marker type with no members; it carries only its marker annotations.
 */
@GeneratedMarker
@ClassMarker
class StubAnchor
