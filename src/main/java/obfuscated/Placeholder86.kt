/*
 * Empty class annotated with ClassMarker and AnnotationD; it declares no members.
 */
package obfuscated

@ClassMarker
@AnnotationD
class Placeholder86
