/*
 * An empty class with no members, marked only by AnnotationD.
 */
package obfuscated

@AnnotationD
class MarkerClassB3
