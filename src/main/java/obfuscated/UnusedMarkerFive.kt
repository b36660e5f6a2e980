package obfuscated

/**
 * Empty class carrying only the TypeMarker annotation, with no members.
 * Declares no members, constructor parameters or supertype.
 */
@TypeMarker
class UnusedMarkerFive
