package obfuscated

/**
 * Empty class whose only content is the marker annotation.
 * Empty class with no members or behaviour of its own.
 */
@GeneratedMarker
public class ReservedMarkerF2
