package obfuscated

/**
 * Marker class with no members.
 * No members; only the annotations.
 */
@SourceMarker
@GeneratedMarker
class EmptyHolderG
