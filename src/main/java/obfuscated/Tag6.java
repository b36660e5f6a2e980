package obfuscated;

/**
 * Declares no methods, so it serves only as a marker type.
 */
interface Tag6 {
}
