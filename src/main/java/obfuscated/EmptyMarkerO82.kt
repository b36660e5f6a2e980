/*
 * Empty class with no members or state, carrying one annotation.
 */
package obfuscated

@AnnotationD
public class EmptyMarkerO82
