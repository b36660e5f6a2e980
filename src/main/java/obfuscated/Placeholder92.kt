/*
 * Declares an empty class carrying only the AnnotationD and TypeMarker annotations.
 */
package obfuscated

@AnnotationD
@TypeMarker
class Placeholder92
