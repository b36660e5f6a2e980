/*
 * Empty class with no members, annotated only with AnnotationD.
 */
package obfuscated

@AnnotationD
public class ReservedMarkerF7
