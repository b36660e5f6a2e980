/*
 * Memberless class whose only content is its AnnotationD annotation.
 */
package obfuscated

@AnnotationD
public class ReservedMarkerZero0
