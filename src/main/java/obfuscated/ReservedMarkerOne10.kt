/*
 * Empty class carrying AnnotationD, with no members or behavior.
 */
package obfuscated

@AnnotationD
class ReservedMarkerOne10
