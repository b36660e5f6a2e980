/*
 * Declares an empty class annotated with AnnotationD, with no members.
 */
package obfuscated

@AnnotationD
class CacheMarkerFour
