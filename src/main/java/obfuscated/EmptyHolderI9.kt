package obfuscated

/**
 * No members; only the annotation.
 * Holds no state or members.
 */
@GeneratedMarker
public class EmptyHolderI9
