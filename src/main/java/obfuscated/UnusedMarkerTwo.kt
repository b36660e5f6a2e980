package obfuscated

/**
 * Empty class carrying only DataClassAnnotation; it declares no members.
 */
@DataClassAnnotation
class UnusedMarkerTwo
