package obfuscated

/**
 * No members; only the annotation.
 * Declares no members, so instances carry no state.
 */
@GeneratedMarker
public class EmptyHolderG8
