package obfuscated

/**
 * Empty type with no members; it carries no state.
 * An empty class with no members, carrying only the marker annotation.
 */
@ClassMarker
class EmptyMarkerEta
