package obfuscated

/**
 * Has no members; it is only a type marker.
 * Empty marked class with no members.
 * Has no members and carries no state.
 */
@GeneratedMarker
@ClassMarker
class HollowHolder
