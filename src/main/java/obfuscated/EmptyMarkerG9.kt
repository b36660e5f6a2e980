/*
 * Empty class with no members or state, carrying only AnnotationD.
 */
package obfuscated

@AnnotationD
class EmptyMarkerG9
