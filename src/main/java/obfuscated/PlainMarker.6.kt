package obfuscated

/**
 * A class with no members or annotations.
 */
public class PlainMarker
