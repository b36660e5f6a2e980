package obfuscated

/**
 * Empty class carrying only marker annotations; it holds no state.
 * A marker-annotated class with no members.
 */
@ClassMarker
@Marker
class EmptyHolder18
