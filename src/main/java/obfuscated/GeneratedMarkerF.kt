package obfuscated

/**
 * Declares no members or constructor parameters and holds no state.
 * Holds no state or members; instances differ only by identity.
 */
class GeneratedMarkerF
