package obfuscated

/**
 * Has no members; only the annotation gives it meaning.
 */
@SystemGenerated
class EmptyMarker
