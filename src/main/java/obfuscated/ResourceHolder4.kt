/*
 * Declares an empty class marked AnnotationD, with no fields or methods.
 */
package obfuscated

@AnnotationD
class ResourceHolder4
