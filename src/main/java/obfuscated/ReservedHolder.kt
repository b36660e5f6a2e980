package obfuscated

/**
 * Carries only its marker annotations and has no members.
 * Has no members; it is only a type marker.
 * Empty class with no members; it only carries its marker annotations.
 */
@TypeMarker
@GeneratedMarker
@ClassMarker
class ReservedHolder
