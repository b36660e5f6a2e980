/*
 * Declares an empty class with no members, carrying only AnnotationD.
 */
package obfuscated

@AnnotationD
public class EmptyMarkerG62
