package obfuscated

/**
 * Empty class carrying only the marker annotation; it holds no state.
 * Empty class with no members.
 */
@ClassMarker
class EmptyHolder10
