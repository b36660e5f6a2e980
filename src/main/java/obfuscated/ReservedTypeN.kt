/*
 * An empty class marked with AnnotationD; it has no fields, methods or constructor parameters.
 */
package obfuscated

@AnnotationD
class ReservedTypeN
