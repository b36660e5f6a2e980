package obfuscated

/**
 * An empty class, annotated solely with GeneratedMarker, that defines no members.
 */
@GeneratedMarker
class ReservedHolderS8
