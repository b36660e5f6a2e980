package obfuscated

/**
 * Declares an empty class with no members, marked with AnnotationD.
 */
@AnnotationD
class ReservedStub9b
