package obfuscated

/**
 * Empty marker class; it declares no members, state or behavior.
 */
@GeneratedMarker
class PlaceholderV7
