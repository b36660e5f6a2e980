/*
 * Empty class marked with AnnotationD; it declares no members or behavior.
 */
package obfuscated

@AnnotationD
class MarkerSeven2
