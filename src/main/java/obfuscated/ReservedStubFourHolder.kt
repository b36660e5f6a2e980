/*
 * Declares an internal class with no members, marked only with AnnotationD.
 */
package obfuscated

@AnnotationD
internal class ReservedStubFourHolder
