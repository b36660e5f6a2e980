package obfuscated

/**
 * Has no members; it is only a type marker.
 * Empty marked class with no members.
 * Has no members; it holds no state and does no work.
 * An empty class with no state of its own.
 */
@GeneratedMarker
@ClassMarker
class BlankHolder
