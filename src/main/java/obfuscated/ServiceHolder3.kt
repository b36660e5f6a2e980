/*
 * Declares an empty class marked AnnotationD, with nothing inside it.
 */
package obfuscated

@AnnotationD
class ServiceHolder3
