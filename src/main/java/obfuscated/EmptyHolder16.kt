package obfuscated

/**
 * Empty class carrying only the marker annotation; it holds no state.
 * Has no members; it carries no state or behavior.
 */
@ClassMarker
class EmptyHolder16
