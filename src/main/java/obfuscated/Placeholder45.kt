package obfuscated

/**
 * Empty class with no members; it carries only its annotation.
 */
@GeneratedMarker
class CombineFlow
