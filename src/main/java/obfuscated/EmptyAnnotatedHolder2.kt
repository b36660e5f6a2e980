/*
 * Declares an empty annotated class with no members or behaviour.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolder2
