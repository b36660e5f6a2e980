package obfuscated

/**
 * No members; only the annotation.
 */
@GeneratedMarker
public class EmptyHolderG8
