package obfuscated

/**
 * Carries only marker annotations and declares no members of its own.
 * Declares no members, so instances carry no state or behaviour.
 */
@ClassMarker
@GeneratedMarker
class EmptyMarker1
