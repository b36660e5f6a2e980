package obfuscated

/**
 * Empty marker class with no members.
 * Empty marker class; it declares no members, state or behavior.
 */
@GeneratedMarker
class PlaceholderSix
