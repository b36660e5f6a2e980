/*
 * Declares an annotated class with no fields, methods or constructor parameters.
 */
package obfuscated

@AnnotationD
class EmptyContentSlotMarker
