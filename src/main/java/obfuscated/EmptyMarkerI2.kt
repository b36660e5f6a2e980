package obfuscated

/**
 * Empty marker class with no members.
 * Empty class with no members; it carries no state.
 */
@GeneratedMarker
class EmptyMarkerI2
