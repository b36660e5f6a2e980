package obfuscated

/**
 * Has no members; only its type is used.
 * Empty class with no members; only its annotation gives it anything.
 * Empty class that only carries the GeneratedMarker annotation and declares no members.
 */
@GeneratedMarker
class ReservedMarker
