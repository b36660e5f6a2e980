/*
 * Declares an empty class marked with AnnotationD, holding no members.
 */
package obfuscated

@AnnotationD class EmptyStub1
