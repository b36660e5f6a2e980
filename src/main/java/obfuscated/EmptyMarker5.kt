package obfuscated

/**
 * Carries only marker annotations and declares no members of its own.
 * Declares no members, so instances carry no state or behaviour.
 * Empty class with no members; it carries no state.
 */
@ClassMarker
@GeneratedMarker
class EmptyMarker5
