/*
 * Declares an annotated class that has no members or behaviour.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolderFour
