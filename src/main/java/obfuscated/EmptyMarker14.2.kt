package obfuscated

/**
 * Has no members. Only the annotation marks it.
 */
@GeneratedMarker
class EmptyMarker14
