/*
 * Declares an empty class marked with AnnotationD; it has no members.
 */
package obfuscated

@AnnotationD
class AppHolderN
