package obfuscated

/**
 * Empty class that declares no members, fields or behavior.
 */
class EmptyMarker32
