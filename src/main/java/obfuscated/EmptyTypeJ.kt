package obfuscated

/**
 * An empty class implementation. This class has no members.
 */
@AnnotationD
class EmptyTypeJ
