package obfuscated

/**
 * Empty marker class with no members.
 * Has no supertypes beyond Any.
 */
@AnnotationD
class EmptyHolderTwo
