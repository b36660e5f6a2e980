/*
 * Empty class with no members or state, carrying one annotation.
 */
package obfuscated

@AnnotationD
class EmptyMarkerP5
