package obfuscated

/**
 * Empty class whose only content is its annotation.
 * Empty class with no members; it carries no state.
 */
@AnnotationD
class EmptyMarkerI0
