/*
 * Declares an empty class whose only content is its annotation.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolderTwo
