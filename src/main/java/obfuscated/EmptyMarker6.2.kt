package obfuscated

/**
 * Empty class with no members; it carries no state.
 */
class EmptyMarker6
