/*
 * Declares a class with no members, annotated with AnnotationD.
 */
package obfuscated

@AnnotationD
class EmptyTypeE
