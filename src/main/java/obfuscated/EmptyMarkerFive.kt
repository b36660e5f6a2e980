package obfuscated

/**
 * This is an empty class with no members or behaviour.
 */
internal class EmptyMarkerFive
