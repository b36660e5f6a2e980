package obfuscated

/**
 * Empty class; it carries only its annotation and has no members.
 */
@ClassInfo
class ReservedMarkerOne
