package obfuscated

/**
 * Declares no members, so any class can implement it.
 * Declares no members; implementing it only tags a type.
 */
interface Marker
