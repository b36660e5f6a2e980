package obfuscated

/**
 * An empty class with no members, annotated only with GeneratedMarker.
 */
@GeneratedMarker
class ReservedHolderS0
