/*
 * Declares an empty class marked AnnotationD that holds no members.
 */
package obfuscated

@AnnotationD
class ErrorHolder
