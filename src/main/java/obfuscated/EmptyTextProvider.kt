/*
 * Annotated class with no body, holding no fields and defining no methods.
 */
package obfuscated

@AnnotationD
class EmptyTextProvider
