package obfuscated

/**
 * Carries only its marker annotations and has no members.
 * Empty class with no members; it only carries its marker annotations.
 */
@TypeMarker
@GeneratedMarker
class ReservedSlot
