package obfuscated

/**
 * Only a marker class with no members; it holds no state or behaviour.
 * Empty marker class; it declares no members, state or behavior.
 */
@ClassMarker
@GeneratedMarker
public class PlaceholderV7
