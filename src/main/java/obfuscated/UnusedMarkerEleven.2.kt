package obfuscated

/**
 * Declares no members, constructor parameters or supertype.
 */
class UnusedMarkerEleven
