package obfuscated

/**
 * Nothing is declared in this class; it has no state.
 */
class EmptyMarker
