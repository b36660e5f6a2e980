/*
 * Declares a class with no members; its only content is AnnotationD.
 */
package obfuscated

@AnnotationD
class ReservedMarkerBirch
