/*
 * Declares an annotated class with no members or constructor parameters.
 */
package obfuscated

@AnnotationD
class DateRangeSelectionState
