package obfuscated

/**
 * A member-less class whose only annotation is GeneratedMarker, with no behaviour.
 */
@GeneratedMarker
class ReservedHolderS2
