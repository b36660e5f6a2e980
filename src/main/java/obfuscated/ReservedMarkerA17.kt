/*
 * Declares an empty class with no members, annotated only with AnnotationD.
 */
package obfuscated

@AnnotationD
class ReservedMarkerA17
