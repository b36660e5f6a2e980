package obfuscated

/**
 * Marker class with no fields and no methods.
 * Empty class carrying only the marker annotation; it holds no state.
 */
@ClassMarker
class EmptyHolder7
