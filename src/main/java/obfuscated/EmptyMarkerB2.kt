package obfuscated

/**
 * Carries no members; only the annotations apply.
 * Has no members; it only carries marker annotations.
 */
@ClassTag
@GeneratedMarker
class EmptyMarkerB2
