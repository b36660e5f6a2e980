/*
 * Empty annotated marker class with no members or behavior of its own.
 */
package obfuscated

@AnnotationD
class ReservedTypeA
