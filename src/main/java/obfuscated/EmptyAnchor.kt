package obfuscated

/**
 * No members or state; only the type itself is used.
 * Has no members; only the marker annotation is attached.
 */
@GeneratedMarker
public class EmptyAnchor
