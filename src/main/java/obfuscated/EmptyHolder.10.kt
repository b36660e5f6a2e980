package obfuscated

/**
 * A class with only the annotation and no body.
 */
@GeneratedMarker
public class EmptyHolder
