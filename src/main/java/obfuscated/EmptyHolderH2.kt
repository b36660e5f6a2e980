package obfuscated

/**
 * No members; only the annotations.
 * Kept as an empty class.
 */
@GeneratedMarker
@Retained
public class EmptyHolderH2
