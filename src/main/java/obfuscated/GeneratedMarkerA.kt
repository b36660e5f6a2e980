package obfuscated

/**
 * Declares no members or constructor parameters and holds no state.
 */
class GeneratedMarkerA
