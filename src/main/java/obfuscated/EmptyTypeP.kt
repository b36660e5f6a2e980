package obfuscated

/**
 * An empty class implementation.
 */
@AnnotationD
class EmptyTypeP
