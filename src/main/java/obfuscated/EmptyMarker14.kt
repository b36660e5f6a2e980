package obfuscated

/**
 * Carries only marker annotations and declares no members of its own.
 * Has no members. Only the annotations mark it.
 */
@ClassMarker
@GeneratedMarker
class EmptyMarker14
