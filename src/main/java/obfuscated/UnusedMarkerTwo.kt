package obfuscated

/**
 * Empty class carrying only DataClassAnnotation; it declares no members.
 * Declares no members, constructor parameters or supertype.
 */
@DataClassAnnotation
class UnusedMarkerTwo
