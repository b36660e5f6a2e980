package obfuscated

/**
 * Empty class that only carries the GeneratedMarker annotation and declares no members.
 */
@GeneratedMarker
class ReservedMarker
