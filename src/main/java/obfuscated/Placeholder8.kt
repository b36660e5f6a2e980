package obfuscated

/**
 * Has no members; only its marker annotations apply.
 */
@AnnotationD
@DataClassAnnotation
@TypeMarker
class Placeholder8 {
}
