/*
 * Declares an empty class, annotated with AnnotationD, with no members or behavior.
 */
package obfuscated

@AnnotationD
class StubVZero
