/*
 * Declares an empty object with no members, carrying three annotations.
 */
package obfuscated

@AnnotationI
@DataClassAnnotation
@GeneratedMarker
object TextInputMappings
