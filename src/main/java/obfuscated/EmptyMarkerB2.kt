package obfuscated

/**
 * Carries no members; only the annotation applies.
 */
@ClassTag
class EmptyMarkerB2
