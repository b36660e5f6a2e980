package obfuscated

/**
 * Empty class with no members; only the annotation is attached here.
 */
@ClassInfo
class ReservedMarkerTwo
