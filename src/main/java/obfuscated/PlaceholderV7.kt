package obfuscated

/**
 * Only a marker class with no members; it holds no state or behaviour.
 */
@ClassMarker
public class PlaceholderV7
