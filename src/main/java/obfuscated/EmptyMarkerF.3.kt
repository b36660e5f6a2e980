package obfuscated

/**
 * Has no members.
 */
class EmptyMarkerF
