package obfuscated

/**
 * Has no members; it only carries marker annotations.
 * Has no members.
 */
@GeneratedMarker
@ClassMarker
@ExtraMarker
class EmptyMarkerF
