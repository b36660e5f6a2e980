/*
 * Declares a memberless internal Marker17 implementation with AnnotationD and AnnotationE.
 */
package obfuscated

@AnnotationD
@AnnotationE
internal class EmptyTypeN : Marker17
