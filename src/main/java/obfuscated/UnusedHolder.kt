package obfuscated

/**
 * Has no members.
 * Has no members; it is only a type marker.
 */
@GeneratedMarker
class UnusedHolder
