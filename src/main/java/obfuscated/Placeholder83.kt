package obfuscated

/**
 * Internal, memberless class with only the GeneratedMarker annotation attached.
 */
@GeneratedMarker
internal class Placeholder83
