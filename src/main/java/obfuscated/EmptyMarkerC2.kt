package obfuscated

/**
 * Has no members; it only carries marker annotations.
 */
@ClassTag
@GeneratedMarker
class EmptyMarkerC2
