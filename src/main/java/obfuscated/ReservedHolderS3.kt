package obfuscated

/**
 * An empty class, marked with GeneratedMarker, that declares no members at all.
 */
@GeneratedMarker
class ReservedHolderS3
