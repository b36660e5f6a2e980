/*
 * Declares an empty class, tagged with AnnotationD, that holds no state or logic.
 */
package obfuscated

@AnnotationD
class ScaffoldMarker {}
