/*
 * Declares an empty class, with no members or state, marked with AnnotationD.
 */
package obfuscated

@AnnotationD
class KeyTag
