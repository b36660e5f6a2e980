package obfuscated

/**
 * Has no members.
 */
class EmptyMarkerA
