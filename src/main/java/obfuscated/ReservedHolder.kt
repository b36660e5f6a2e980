package obfuscated

/**
 * Carries only the marker annotation and has no members.
 */
@TypeMarker
class ReservedHolder
