package obfuscated

/**
 * Interface with no members; it marks types only.
 */
interface Marker2
