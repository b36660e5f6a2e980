package obfuscated

/**
 * Empty class that carries only the marker annotation and has no members.
 * Has no members; it is only a type marker.
 */
@GeneratedMarker
class StubHolder
