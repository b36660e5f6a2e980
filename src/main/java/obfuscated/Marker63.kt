/*
 * Empty class with no members, marked by both AnnotationD and GeneratedMarker.
 */
package obfuscated

@AnnotationD
@GeneratedMarker
class Marker63
