package obfuscated

/**
 * An empty class with no members, carrying only the marker annotation.
 */
@ClassMarker
class EmptyMarkerIota
